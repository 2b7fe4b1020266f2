/*
 * Countdown timer that locks a phone-number field and its send button while it runs. Each tick
 * disables both, shows the seconds left on the button with a pressed background and colours its
 * first two characters white. On finish it re-enables the field and shows a retry label. An
 * optional listener is called after each tick and at the end. The owner must call the inherited
 * `start()`.
 */
package com.galrifen.qtfootball.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;

import com.galrifen.qtfootball.R;

public class TimeCountUtil extends CountDownTimer {
	private Activity mActivity;
	private EditText phoneView;
	private Button btn;

	public interface CountDownListenr {
		void onTick();
		void onFinish();
	}

	public CountDownListenr getListenr() {
		return listenr;
	}

	public void setListenr(CountDownListenr listenr) {
		this.listenr = listenr;
	}

	CountDownListenr listenr;

	public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, EditText et_name, Button btn) {
		super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		this.mActivity = activity;
		this.btn = btn;
		this.phoneView = et_name;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		phoneView.setEnabled(true);
		btn.setText("重新获取");
		btn.setClickable(true);
		btn.setBackgroundResource(R.drawable.btn_corner_login);
		if(listenr!=null){
			listenr.onFinish();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		btn.setClickable(false);
		phoneView.setEnabled(false);
		// Integer division truncates, so 59 500 ms left shows 59.
		long m = millisUntilFinished / 1000;
		btn.setText(m + "秒后重新发送");
		btn.setBackgroundResource(R.drawable.btn_corner_login_pressed);

		Spannable span = new SpannableString(btn.getText().toString());
		// Characters 0–2 are the leading characters of the label: "59" in "59秒后重新发送", but "9秒"
		// once one digit remains.
		span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		btn.setText(span);
		if(listenr!=null){
			listenr.onTick();
		}
	}

}
