// Stand-in for a Youmi ad SDK type (net.wyd.android.os): a list of points orders.
package net.wyd.android.os;

import java.util.ArrayList;

public class aay extends ArrayList<aax> {
}
