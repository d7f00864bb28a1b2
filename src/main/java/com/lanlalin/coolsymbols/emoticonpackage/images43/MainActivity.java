/*
 * Shows a two-page ViewPager: page 0 holds ThisPackageFragment and page 1 holds
 * MorePackageFragment.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new FragmentPagerAdapter(
				getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// FragmentPagerAdapter calls getItem only when that page's fragment is not already
				// in the fragment manager, so creating a new instance here is expected.
				if (position == 0)
					return new ThisPackageFragment();
				return new MorePackageFragment();
			}

			@Override
			public int getCount() {
				// Any position other than 0 gets MorePackageFragment, so this count is what limits
				// the pager to two pages.
				return 2;
			}
		});
	}
}
