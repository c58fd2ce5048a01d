// Stand-in for the Domob offer-wall SDK (cn.dow.data): an error report.
package cn.dow.data;

public class OErrorInfo {
}
