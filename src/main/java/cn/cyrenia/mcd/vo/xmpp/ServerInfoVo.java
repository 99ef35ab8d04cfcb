/*
 * Read-only details of a service contact: the service name and the service user's nickname and
 * avatar.
 */
package cn.cyrenia.mcd.vo.xmpp;

/**
 * 聊天对象（客服）的详情
 */
public class ServerInfoVo {
    private String serviceName;//服务名称
    private String serviceUserNickName;//客服昵称
    private String serviceHeadFace;//头像

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceUserNickName() {
        return serviceUserNickName;
    }

    public String getServiceHeadFace() {
        return serviceHeadFace;
    }
}
