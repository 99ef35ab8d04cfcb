/*
 * One grid entry with public fields, set by the constructor and open to change afterwards; the
 * icon is held as a String.
 */
package cn.cyrenia.mcd.widget.slideGridView;

/**
 * 分类宫格的一项：名称、图标地址、分类id
 */
public class Model {
	public String name;
	public String iconRes;
	public String id;

	public Model(String name, String iconRes, String id) {
		this.name = name;
		this.iconRes = iconRes;
		this.id = id;
	}
}
