/*
 * Builds and shows modal dialogs from app layouts that back presses and outside taps cannot
 * cancel, and reports button taps through one optional OnDialogClickListener. showDialog and
 * showBanner store their dialog in mDialog, which their click handlers read when tapped. listener
 * may be set before or after showing, since it is also read only at tap time. show20Dialog
 * combines these to show a two-button notice whose confirm button opens LoginActivity.
 */
package com.example.nzkjcdz.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;

public class DialogUtils {
	private Dialog mDialog;
	private OnDialogClickListener listener;
	public interface OnDialogClickListener{
		void onCancel();
		void onSave();
	}
	/**
	 * Applies the MyDialogStyle theme and sets the content view but does not show the dialog, so
	 * callers still call show().
	 */
	public Dialog getDialog(Context context, View view) {
		Dialog dia = new Dialog(context, R.style.MyDialogStyle);
		dia.setCancelable(false);
		dia.setContentView(view);
		return dia;
	}
	public Dialog showDialog(final Context context, String title, String des, String okTag, String cancel) {
		final View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_vup, null);
		mDialog = getDialog(context, view);
		mDialog.setContentView(view);
		mDialog.setCancelable(false);
		Button ok = (Button) mDialog.findViewById(R.id.ok_btn);
		TextView tv_vu_title = (TextView) mDialog.findViewById(R.id.tv_vu_title);
		TextView tv_vu_des = (TextView) mDialog.findViewById(R.id.tv_vu_des);
		tv_vu_title.setText(title);
		tv_vu_des.setText(des);
		tv_vu_des.setMovementMethod(ScrollingMovementMethod.getInstance());
		ok.setText(okTag);
		// Dismiss runs before onSave, so a callback that opens another screen does so with this
		// dialog already closing.
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mDialog != null){
					mDialog.dismiss();
				}
				if(listener != null){
					listener.onSave();
				}
			}
		});
		Button cancle_btn = (Button) mDialog.findViewById(R.id.cancle_btn);	
		cancle_btn.setVisibility(View.VISIBLE);
		cancle_btn.setText(cancel);
		cancle_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mDialog != null){
					mDialog.dismiss();
				}
				if(listener != null){
					listener.onCancel();
				}
			}
		});
		// A null cancel text hides both the cancel button and the view_l separator, leaving only
		// the confirm button.
		if(cancel == null){
			mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
			cancle_btn.setVisibility(View.GONE);
		}
		mDialog.show();
		return mDialog;
		
	}
	
	public void dismiss(){
		
	}
	
	public void setListener(OnDialogClickListener listener) {
		this.listener = listener;
	}
		
	public static void show20Dialog(final Context context){
		final DialogUtils dialogUtils = new DialogUtils();
		dialogUtils.showDialog(context, "下线通知", "你的账号登录过期或在其他设备登录,请重新登录!", "重新登录", "取消");
		// Setting the listener after showDialog returns still works because the button handlers
		// look up listener when clicked, not when built.
		dialogUtils.setListener(new OnDialogClickListener() {
			
			@Override
			public void onSave() {
				try{
					Intent intent = new Intent(context,LoginActivity.class);
					context.startActivity(intent);
					if(dialogUtils != null){
						dialogUtils.dismiss();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onCancel() {
				if(dialogUtils != null){
					dialogUtils.dismiss();
				}
				
			}});
		}
	/**
	 * Returns the inflated view rather than the Dialog and does not store it in mDialog, so
	 * callers can find and wire the update layout's children but this class holds no handle to
	 * close that dialog.
	 */
	public View showUpdateDialog(Context context){
		final View view = LayoutInflater.from(context).inflate(R.layout.update_layout, null);
		Dialog dialog = getDialog(context, view);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
		return view;
	}
	
	public Dialog showBanner(Context context) {
		final View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_showbanner, null);
		mDialog = getDialog(context, view);
		mDialog.setContentView(view);
		mDialog.setCancelable(false);
		ImageView iv_close = (ImageView) mDialog.findViewById(R.id.iv_close);
		// Closing the banner is reported as onSave, since the listener interface has no separate
		// close callback.
		iv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mDialog != null){
					mDialog.dismiss();
				}
				if(listener != null){
					listener.onSave();
				}
			}
		});
		
		mDialog.show();
		return mDialog;
		
	}
	}
