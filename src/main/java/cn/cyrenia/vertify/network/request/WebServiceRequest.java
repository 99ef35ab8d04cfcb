/*
 * Fixed result strings that WebServicePool sends in place of reply text for an empty body or a
 * failed request.
 */
package cn.cyrenia.vertify.network.request;

/**
 * 接口请求的结果标识
 */
public class WebServiceRequest {
    public static final String NO_DATA = "no_data";//返回为空
    public static final String WEB_ERROR = "web_error";//请求失败
}
