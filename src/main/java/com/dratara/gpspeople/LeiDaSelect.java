/*
 * Radar screen: its only listener sits on the search button and opens SelectUser; onClick doesn't
 * check which view was tapped.
 */
package com.dratara.gpspeople;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 雷达页：搜索附近的同事
 */
public class LeiDaSelect extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leidaselect);
		findViewById(R.id.s_lei).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, SelectUser.class));
	}
}
