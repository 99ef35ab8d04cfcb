/*
 * Holds a module type, a function type, a name and a count, all as strings, with getters only.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 个人中心功能项，按模块类型和功能类型对应数量
 */
public class PersoncenterItemListVo {
    private String mouduleType;
    private String funType;
    private String name;
    private String number;

    public String getMouduleType() { return mouduleType; }
    public String getFunType() { return funType; }
    public String getName() { return name; }
    public String getNumber() { return number; }
}
