/*
 * Lists coworkers' last reported positions, nearest first, and opens one on a map when it is
 * tapped. onCreate first sends the user's group id through Units.PostHttpData, then reads the
 * shared Units.ldlist, sorts it by getLichen and binds it to MyAdapter. An empty list only shows a
 * toast. Tapping a row passes that entry's coordinates, name, date and address to MapActivity;
 * resetSel returns to LeiDaSelect.
 */
package com.dratara.gpspeople;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;

public class SelectUser extends Activity implements View.OnClickListener,View.OnTouchListener{

	private ListView lv;
	LDDateInfo ld;
	private TextView resetSel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Units.ldlist is read as soon as this call returns, so the rows shown are whatever the
		// list holds at that moment.
		getSelName(Util.dbo.getConplanID(Util.Phonetel));
		setContentView(R.layout.selectuser);
		lv = (ListView) findViewById(R.id.ld_list);		
		resetSel = (TextView) findViewById(R.id.resetSel);
		resetSel.setOnClickListener(this);
		resetSel.setOnTouchListener(this);		
		if(Units.ldlist.size()>0)
		{	
			// Sorts the shared list in place, ascending by distance parsed as a double, so "350"
			// comes before "1200". A non-numeric value makes new Double throw.
			Collections.sort(Units.ldlist,new Comparator<LDDateInfo>()
			{
				@SuppressLint("UseValueOf")
				@Override
				public int compare(LDDateInfo ld1, LDDateInfo ld2) 
				{ 
					Double a = new Double(ld1.getLichen());
					Double b = new Double(ld2.getLichen());
					return a.doubleValue() == b.doubleValue()?0:a.doubleValue() > b.doubleValue()?1:-1;//这个返回为0，说明两个值相等

				} 
			});
			lv.setAdapter(new MyAdapter()); 
		}else
			{
			Toast.makeText(this, "亲,未搜索到您的同事所在位置,快通知他们上传定位数据吧...", Toast.LENGTH_SHORT).show();
		}
		// position indexes Units.ldlist directly. This matches the rows because the adapter reads
		// the same sorted list.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				System.out.println(parent.getSelectedItemPosition());
				System.out.println(Units.ldlist.get(position).getUsername());
				Intent intent = new Intent(SelectUser.this,MapActivity.class);
				Bundle bundle = new Bundle();		
				bundle.putString("Longitude",Units.ldlist.get(position).getLng());
				bundle.putString("Latitude",Units.ldlist.get(position).getLat());
				bundle.putString("UserName", Units.ldlist.get(position).getUsername());
				bundle.putString("Date",  Units.ldlist.get(position).getDate());
				bundle.putString("Addr",  Units.ldlist.get(position).getAddr());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) { 	
		case MotionEvent.ACTION_DOWN: 	
		{
			if(v.getId() ==R.id.resetSel)
			{
				v.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
		}
		break;
		case MotionEvent.ACTION_UP: 
		{
			if(v.getId() ==R.id.resetSel)
			{
				v.setBackgroundColor(Color.parseColor("#159DD4"));
			}	
		}
		break;
		case MotionEvent.ACTION_MOVE:  	

			break;
		default:
			break;
		}
		return false;
	}
	@Override
	public void onClick(View v) 
	{
		if(v.getId() == R.id.resetSel)
			{
			   Intent intent = new Intent(SelectUser.this, LeiDaSelect.class);
			   startActivity(intent);
			   // finish removes this screen, so going back from LeiDaSelect does not return here.
			   finish();
		 }
	}
	public void getSelName(String DispatchID)
	{

		String urlPath="http://" + Util.ServerIP + ":3019/bglb/ldseluser.do"; 
		Units.PostHttpData(urlPath,DispatchID);	

	}
	/**
	 * getItem returns null and getItemId returns 0, so callers must index Units.ldlist themselves.
	 */
	private class MyAdapter extends BaseAdapter
	{

		@Override
		public int getCount() {
			return Units.ldlist.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			System.out.println("Units.ldlist.size()====="+Units.ldlist.size());
			LDDateInfo li = Units.ldlist.get(position);		
			// A new row is inflated on every call; convertView is not reused.
			View view = View.inflate(SelectUser.this, R.layout.ld_liststyle, null);
			TextView username = (TextView) view.findViewById(R.id.username);
			TextView date = (TextView) view.findViewById(R.id.date);
			TextView licheng=(TextView) view.findViewById(R.id.licheng);
			TextView addr = (TextView) view.findViewById(R.id.addr);
			username.setText(li.getUsername());
			date.setText(li.getDate());
			// Above 1000 metres the distance is shown in kilometres, rounded half up to one
			// decimal: 1234 gives 1.234 and "1.2公里", and 1250 gives "1.3公里". A distance of 1000 or
			// less is printed as stored, followed by 米.
			if(Float.valueOf(li.getLichen())>1000)
			{
				BigDecimal b=new BigDecimal(String.valueOf(Float.valueOf(li.getLichen())/1000));
				licheng.setText(b.setScale(1, BigDecimal.ROUND_HALF_UP)+"公里");
				
			}else{
				licheng.setText(li.getLichen()+"米");
			}
			addr.setText(li.getAddr());
			return view;
		}
	}
}
