/*
 * Builds a search screen that focuses the text field and opens the soft keyboard after a short
 * delay. It fills a flow layout with one button per hotkey word and closes when the back button is
 * pressed. Each hotkey button gets a HotkeySearch listener that holds the trimmed word, and
 * touches that reach the activity itself hide the keyboard.
 */
package com.mitarel.quketang.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.widget.QuEditText;
import com.mitarel.quketang.view.FlowLayout;

import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends ActionBarBaseActivity {
	QuEditText mSearchEditText;
	private ImageButton mSearchBackBtn;
	private FlowLayout flowLayout;

	/**
	 * The buttons are added in array order, so this order is the order shown in the flow layout.
	 */
	private String[] hotkeyWords = new String[] { "JAVA", "精通日语系列",
			"哈喽", "明朝是如何灭亡的", "我的CCC", "你的益达", "大大泡泡糖" };

	public SearchActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_layout);
		initView();
	}
	
	/**
	 * 自动弹出软键盘
	 */
	private void initView(){
		
		mSearchEditText = (QuEditText) findViewById(R.id.search_text);
		mSearchEditText.setFocusable(true);
		mSearchEditText.setFocusableInTouchMode(true);
		mSearchEditText.requestFocus();
		// One-shot timer: showSoftInput runs once, 500 ms after initView, and timer.cancel() then
		// ends the timer so its thread does not linger.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mSearchEditText
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mSearchEditText, 0);
				timer.cancel();
			}
		}, 500);
		flowLayout = (FlowLayout) findViewById(R.id.search_flow_layout);
		mSearchBackBtn = (ImageButton) findViewById(R.id.search_back_btn);
		mSearchBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setBackgroundResource(R.color.base_menu_bg_p);
				finish();
			}
		});

		LayoutInflater li = LayoutInflater.from(this);
		for (String word : hotkeyWords) {
			// Inflating with flowLayout as parent but attachToRoot false gives the button the
			// parent's layout params, and the explicit addView below then adds it.
			Button btn = (Button) li.inflate(R.layout.search_button,
					flowLayout, false);
			btn.setText(word);
			btn.setOnClickListener(new HotkeySearch(this, word.trim()));
			flowLayout.addView(btn);
		}

		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					final KeyEvent event) {

				// Returning true marks every editor action, including the keyboard's search key,
				// as handled.
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// onTouchEvent only receives touches that no child view consumed, so tapping empty space
		// hides the keyboard with the HIDE_NOT_ALWAYS flag.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		return super.onTouchEvent(event);
	}

	class HotkeySearch implements View.OnClickListener {
		private final String searchKey;
		final SearchActivity activity;

		public HotkeySearch(SearchActivity activity, String key) {
			this.activity = activity;
			this.searchKey = key;
		}

		@Override
		public void onClick(View v) {
			
		}
	}
}
