/*
 * Lets the user write a work log with a title and body, attach up to three jpg photos from the
 * GPSpeople folder on external storage, and submit it. onCreate wires the views and fills in a
 * dated default title and the draft body that onPause saved to preferences. onStart rescans the
 * folder and fills the three preview slots. Saving sends one fixed-layout encoded string through
 * Util.udpClient, posts each photo over HTTP, then empties the folder. Util.ImgPath ties a log to
 * its photos: it is set when empty or on "new", encoded into the message, and cleared after
 * submit.
 */
package com.dratara.gpspeople;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加工作日志
 * 
 */
public class WorkActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener, View.OnLongClickListener {
	/**
	 * Static views are assigned in onCreate; onStart and the click handlers assume that has
	 * already happened.
	 */
	static EditText et_Title;
	EditText et_MessageTxt;
	TextView save;
	TextView sel_Txt;
	TextView xj_Txt;
	ImageView playbut;
	LinearLayout llimg;
	static ImageView addimg1, addimg2, addimg3, addimg4;

	/**
	 * Rebuilt from scratch on every successful save, so no earlier message content carries over.
	 */
	StringBuffer sb2;

	private final String SAVE_INSTANCE_TAG = "";

	// 保存Activity的状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			outState.putString(SAVE_INSTANCE_TAG, "hello Robin");
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Resets the three slots to the placeholder, then decodes the i-th jpg found in the folder
	 * into slot i. Save and photo deletion call it again so the slots follow the folder's
	 * contents.
	 */
	protected void onStart() {
		Util.Max_ImageNums = Util.getImagePathSize();
		imagePaths = getImagePathFromSD();

		List<ImageView> ivlist = new ArrayList<ImageView>();
		addimg1.setImageResource(R.drawable.no_img);
		addimg2.setImageResource(R.drawable.no_img);
		addimg3.setImageResource(R.drawable.no_img);
		ivlist.add(addimg1);
		ivlist.add(addimg2);
		ivlist.add(addimg3);

		for (int i = 0; i < imagePaths.size(); i++) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Pixels are fully decoded; BitmapFactory treats an inSampleSize below 1 as 1, so each
			// photo loads at full size.
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = 0;
			Bitmap bm1 = BitmapFactory.decodeFile(
					imagePaths.get(i).toString(), opts);

			ivlist.get(i).setImageBitmap(bm1);
		}
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These Util flags are set before the layout loads; onKeyDown clears isSettingOpen again
		// when the user leaves with the back key.
		Util.isSettingOpen = true;
		Util.isF = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editwork);
		Util.createPath();

		save = (TextView) findViewById(R.id.save);
		sel_Txt = (TextView) findViewById(R.id.select);
		xj_Txt = (TextView) findViewById(R.id.xj_Txt);
		et_Title = (EditText) findViewById(R.id.et_Title);

		et_MessageTxt = (EditText) findViewById(R.id.et_MessageTxt);
		llimg = (LinearLayout) findViewById(R.id.llimg);
		playbut = (ImageView) findViewById(R.id.playbut);
		playbut.setOnClickListener(this);

		addimg1 = (ImageView) findViewById(R.id.addimg1);
		addimg1.setOnClickListener(this);
		addimg1.setOnLongClickListener(this);
		addimg2 = (ImageView) findViewById(R.id.addimg2);
		addimg2.setOnClickListener(this);
		addimg2.setOnLongClickListener(this);
		addimg3 = (ImageView) findViewById(R.id.addimg3);
		addimg3.setOnClickListener(this);
		addimg3.setOnLongClickListener(this);

		save.setOnClickListener(this);
		save.setOnTouchListener(this);
		sel_Txt.setOnClickListener(this);
		sel_Txt.setOnTouchListener(this);
		xj_Txt.setOnClickListener(this);
		xj_Txt.setOnTouchListener(this);

		// An id is generated only when none exists, so one set earlier survives this activity
		// being recreated. For example, 14:05:09 gives "140509".
		if (Util.ImgPath.equals("")) {
			SimpleDateFormat time = new SimpleDateFormat("HHmmss");
			Date date = new Date();
			Util.ImgPath = time.format(date);
		}

		// 获取当前时间
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		// Time.month counts from 0, so 1 is added. weekDay 0 is Sunday, which the default branch
		// handles.
		int month = t.month + 1;
		int date = t.monthDay;
		String week = "";
		int weekDay = t.weekDay;
		switch (weekDay) {
		case 1:
			week = "一";
			break;
		case 2:
			week = "二";
			break;
		case 3:
			week = "三";
			break;
		case 4:
			week = "四";
			break;
		case 5:
			week = "五";
			break;
		case 6:
			week = "六";
			break;
		default:
			week = "日";
			break;
		}
		// 判断是否传入了日志内容
		if (getIntent().getExtras().get("Memo") == null) {
			et_Title.setText(String.valueOf(year) + "年" + month + "月" + date
					+ "日" + " 星期" + week + " " + "工作日报");
			// Reads the draft under the same key that onPause writes, so unsent text survives
			// leaving the screen.
			et_MessageTxt.setText(getPreferences(Context.MODE_PRIVATE)
					.getString("", ""));
		} else {
			et_Title.setText((String) getIntent().getExtras().get("Title"));
			et_MessageTxt.setText((String) getIntent().getExtras().get("Memo"));
		}

	}

	@Override
	protected void onPause() {
		// Saves the current body as the draft each time the screen is left; commit writes it
		// synchronously.
		super.onPause();
		// Open the preferences.
		SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);

		// Get an editor instance for the preferences.
		Editor editor = prefs.edit();

		// Store the new value.
		editor.putString("", et_MessageTxt.getText().toString());

		// Commit the new value.
		editor.commit();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focuses the body and puts the cursor after the existing text, ready for appending.
		et_MessageTxt.requestFocus();
		et_MessageTxt.setSelection(et_MessageTxt.getText().length());
	}

	/**
	 * Darkens the view while it is pressed and restores the colour on release. Returning false
	 * lets the click listener still fire.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackgroundColor(Color.parseColor("#333333"));
			break;
		case MotionEvent.ACTION_UP:
			v.setBackgroundColor(Color.parseColor("#15AFD4"));
			break;
		}
		return false;
	}

	public void onClick(View v) {

		switch (v.getId()) {
		// Starts a new log: resets the title to today and gives Util.ImgPath a fresh id so later
		// photos belong to the new entry. The body text is kept.
		case R.id.xj_Txt:
			// 新建日志：设置标题时间并重置图片id
			Time t = new Time();
			t.setToNow(); // 取得系统时间。
			int year = t.year;
			int month = t.month + 1;
			int date = t.monthDay;

			String week = "";
			int weekDay = t.weekDay;
			switch (weekDay) {
			case 1:
				week = "一";
				break;
			case 2:
				week = "二";
				break;
			case 3:
				week = "三";
				break;
			case 4:
				week = "四";
				break;
			case 5:
				week = "五";
				break;
			case 6:
				week = "六";
				break;
			default:
				week = "日";
				break;
			}
			et_Title.setText(String.valueOf(year) + "年" + month + "月" + date
					+ "日" + " 星期" + week + " " + "工作日报");
			et_MessageTxt.requestFocus();
			et_MessageTxt.setSelection(et_MessageTxt.getText().length());

			SimpleDateFormat time = new SimpleDateFormat("HHmmss");
			Date date1 = new Date();
			Util.ImgPath = time.format(date1);
			break;
		case R.id.save:
			// A title or body that is blank after trimming only shows a toast; nothing is sent.
			if (et_Title.getText().toString().trim().equals("")) {
				Toast.makeText(WorkActivity.this, "还是要写个标题...",
						Toast.LENGTH_SHORT).show();
			} else if (et_MessageTxt.getText().toString().trim().equals("")) {
				Toast.makeText(WorkActivity.this, "还是要写点内容再提交...",
						Toast.LENGTH_SHORT).show();
			} else {
				// Message layout: "FF71", Util.Phonetel, the encoded title padded with '0' to 160
				// characters, the encoded body padded to 1600, the encoded image id, then "FF". If
				// the encoded title is 100 characters, 60 zeros are appended. An encoding already
				// at or past the width gets no padding.
				sb2 = new StringBuffer(1776);
				sb2.append("FF71");
				sb2.append(Util.Phonetel);
				String enStr = "";
				// A title longer than 40 characters is cut to its first 39 before encoding; the
				// body is likewise cut to 399 once it exceeds 400.
				if (et_Title.getText().toString().length() > 40) {
					enStr = UdpClient.encode(et_Title.getText().toString()
							.substring(0, 39));
				} else
					enStr = UdpClient
							.encode(et_Title.getText().toString());
				for (int i = enStr.length(); i < 160; i++) {
					enStr = enStr + "0";
				}
				sb2.append(enStr);
				String enStr1 = "";
				if (et_MessageTxt.getText().toString().length() > 400) {
					enStr1 = UdpClient.encode(et_MessageTxt
							.getText().toString().substring(0, 399));
				} else
					enStr1 = UdpClient.encode(et_MessageTxt
							.getText().toString());
				for (int i = enStr1.length(); i < 1600; i++) {
					enStr1 = enStr1 + "0";
				}
				sb2.append(enStr1);
				String enStr2 = UdpClient.encode(Util.ImgPath);
				sb2.append(enStr2);
				sb2.append("FF");
				Util.udpClient.send(sb2.toString());
				// UploadFile opens each file's stream before it returns, so the streams exist
				// before the folder is deleted below.
				for(int i=0;i<imagePaths.size();i++){
				   UploadFile(imagePaths.get(i).toString());
				}
				// Cleared so the next onCreate generates a new id.
				Util.ImgPath = "";
				String path = Environment.getExternalStorageDirectory()
						.getPath()
						+ "/GPSpeople/";
				Util.deleteFile(path);
				// Re-reads the now empty folder, so the slots and the camera limit follow it.
				onStart();
				Toast.makeText(WorkActivity.this, "亲,工作报告已提交,等待服务器确认...",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.select:
			// Opens the log list and finishes this screen, so Back from the list does not return
			// here.
			Intent intent = new Intent(WorkActivity.this, SelectLog.class);
			startActivity(intent);
			this.finish();
			break;
		case R.id.playbut:			
			// The limit is recomputed from the current folder scan. The camera opens only while
			// fewer than three photos exist, matching the three slots.
			Util.Max_ImageNums = imagePaths.size();
			if (Util.Max_ImageNums < 3) {
				Intent it = new Intent(WorkActivity.this,
						TempCameraPreview.class);
				startActivity(it);
			} else {
				Toast.makeText(WorkActivity.this,
						"亲,只能拍摄3张照片上传...您可以删除后再拍", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.addimg1:
			// Tapping a filled slot opens that photo in an external image viewer through
			// ACTION_VIEW and a file Uri. Tapping an empty slot does nothing.
			if(imagePaths.size() > 0 && imagePaths.get(0).toString()!=null){
			File f1 = new File(imagePaths.get(0).toString());  
			Intent intent1 = new Intent();   
	        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			intent1.setAction(Intent.ACTION_VIEW);   
	        //设置intent的data和Type属性。  
	        intent1.setDataAndType(Uri.fromFile(f1), "image/*");   
	        //跳转  
	        startActivity(intent1);
			}
			break;
		case R.id.addimg2:
			if(imagePaths.size() > 1 && imagePaths.get(1).toString()!=null){
				File f2 = new File(imagePaths.get(1).toString());  
				Intent intent2 = new Intent();   
		        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				intent2.setAction(Intent.ACTION_VIEW);   
		        //设置intent的data和Type属性。  
		        intent2.setDataAndType(Uri.fromFile(f2), "image/*");   
		        //跳转  
		        startActivity(intent2);
			}
			break;
		case R.id.addimg3:
			if(imagePaths.size() > 2 && imagePaths.get(2).toString()!=null){
				File f3 = new File(imagePaths.get(2).toString());  
				Intent intent3 = new Intent();   
		        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				intent3.setAction(Intent.ACTION_VIEW);   
		        //设置intent的data和Type属性。  
		        intent3.setDataAndType(Uri.fromFile(f3), "image/*");   
		        //跳转  
		        startActivity(intent3);
			}
			break;
		}

	}

	/**
	 * Filled by onStart from the folder. Index i belongs to slot addimg(i+1), and the click,
	 * long-click and delete handlers all read it.
	 */
	List imagePaths;
	String ImgPath;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		// Back returns to FirstPageA1 and clears Util.isSettingOpen. The event is reported as not
		// handled, and super is not called for it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Util.isSettingOpen = false;
			Intent intent = new Intent(WorkActivity.this, FirstPageA1.class);
			startActivity(intent);
			processed = false;
		} else {
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}

	/**
	 * Lists the GPSpeople folder and keeps only files that checkIsImageFile accepts. The order is
	 * whatever File.listFiles returns, and it fixes which slot shows which photo.
	 */
	public List<String> getImagePathFromSD() {
		List<String> paths = new ArrayList<String>();
		// 图片sd卡中的路径
		String imagePath = Environment.getExternalStorageDirectory().toString();
		File mFile = new File(imagePath + "/GPSpeople/");
		// 取得目录下的文件
		File[] files = mFile.listFiles();

		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			if (checkIsImageFile(file.getPath()))
				paths.add(file.getPath());
		}
		return paths;
	}

	// 检查文件是否是图片文件
	private boolean checkIsImageFile(String fName) {
		boolean isImageFile = false;
		// 取得扩展名
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();
		if (end.equals("jpg")) {
			isImageFile = true;
		} else {
			isImageFile = false;
		}
		return isImageFile;
	}

	/**
	 * Offers deletion only for slots that hold a photo. Always returning true consumes the long
	 * press, so no click follows it.
	 */
	public boolean onLongClick(View v) {
		if (v.getId() == R.id.addimg1) {
			if(imagePaths.size() > 0 && imagePaths.get(0).toString()!=null){
			   this.showExitAlert(0);
			}
		}
		if (v.getId() == R.id.addimg2) {
			if(imagePaths.size() > 1 && imagePaths.get(1).toString()!=null){
				this.showExitAlert(1); 
			}
		}
		if (v.getId() == R.id.addimg3) {
			if(imagePaths.size() > 2 && imagePaths.get(2).toString()!=null){
				this.showExitAlert(2); 
			}
		}
		return true;
	}
	/**
	 * The index is looked up in imagePaths when the user confirms. The file is deleted only if it
	 * is a regular file, and onStart then refreshes the slots. Cancel just closes the dialog.
	 */
	private void showExitAlert(final int listArray) {
		AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(
		WorkActivity.this);
		alertbBuilder
		.setTitle("删除")
        .setMessage("你确定要删除这张照片吗？")
        .setPositiveButton("确定",new DialogInterface.OnClickListener(){  
		   public void onClick(DialogInterface dialog, int whichButton){  
			   final File file = new File(imagePaths.get(listArray).toString());
			   if(file.isFile()){
			      file.delete();
			      onStart();
			   }
		   }  
		})
		 .setNegativeButton("取消", new DialogInterface.OnClickListener(){
	        
	                public void onClick(DialogInterface dialog, int which){
	        
	                        dialog.cancel();
	        
	                }
	        
	        })
	        
	        .create();
		alertbBuilder.show();
	}	

	
	/**
	 * Posts the file asynchronously as multipart field "profile_picture" to an upload path on
	 * Util.ServerIP. A toast reports success or failure when the response arrives. The return
	 * value is false whatever the outcome.
	 */
	private boolean UploadFile(String filePath) {
		
        File file = new File(filePath);  
        
        // 上传的文件存在，才上传，否则不上传
        if (file.exists() && (file.length() > 0)) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            try {
                params.put("profile_picture", new FileInputStream(file), file.getName());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            client.post("http://" + Util.ServerIP + ":3019/bglb/upload.do", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onFailure(Throwable error, String content) {
                            Toast.makeText(WorkActivity.this, "上传失败",
                                    Toast.LENGTH_LONG).show();
                            super.onFailure(error, content);
                        }

                        @Override
                        public void onSuccess(String content) {
                            Toast.makeText(WorkActivity.this, "上传成功",
                                    Toast.LENGTH_LONG).show();
                            super.onSuccess(content);
                        }

                    });
        } else {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_LONG).show();
        }
        return false;
    
}
}
