/*
 * Shows a list of template options in a focusable popup sized to its content. The constructor
 * stores the option list and then builds the window, whose ListView gets an inner adapter that
 * reads that same list field and the caller's item click listener. Each row shows the option text
 * of the item at its position.
 */
package cn.cyrenia.mcd.widget.slideGridView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo;

import java.util.ArrayList;

public class SpinerPopWindow extends PopupWindow {
	private LayoutInflater inflater;
	private ListView mListView;
	private OptionAdapter mAdapter;
	private ArrayList<InfoReleaseTemplateOptionVo> list;


	public SpinerPopWindow(Context context, ArrayList<InfoReleaseTemplateOptionVo> list,
			OnItemClickListener clickListener) {
		super(context);

		inflater = LayoutInflater.from(context);
		// The adapter created in init reads this field, so it must be assigned before init runs.
		this.list = list;
		init(clickListener);
	}

	private void init(OnItemClickListener clickListener) {
		View view = inflater.inflate(R.layout.layout_windows_spinner, null);
		setContentView(view);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// A focusable popup takes input focus away from the window below while it is shown.
		setFocusable(true);
		// The transparent drawable gives the window a background without hiding the layout's own
		// look.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		mListView = (ListView) view.findViewById(R.id.listview);
		mAdapter = new OptionAdapter();
		mListView.setAdapter(mAdapter);
		// Clicks go straight to the caller, whose position argument indexes the list passed to the
		// constructor.
		mListView.setOnItemClickListener(clickListener);
	}
	private class OptionAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply its position in the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_option_list_view, parent, false);
			}

			// The tag caches the CheckedTextView; a freshly inflated row has no tag, so the lookup
			// below runs once per row view.
			CheckedTextView textView = (CheckedTextView) convertView.getTag();
			if (textView == null){
				textView = (CheckedTextView)convertView.findViewById(R.id.option_text);
				convertView.setTag(textView);
			}
			textView.setText(list.get(position).getOption());
			return convertView;
		}
	}
}
