/*
 * Stand-in for the tab strip library, written from its callers: one tab per page of a ViewPager,
 * titled by the adapter's page titles, in the font named by addTab. A tab click selects its page,
 * and the selected tab is drawn unlike the others and scrolled into view.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int selectedIndex;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.setOnPageChangeListener(this);
		tabLayout.removeAllViews();
		// A pager without an adapter fails here with a NullPointerException, where the library
		// throws IllegalStateException.
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			addTab(i, adapter.getPageTitle(i), 0, null);
		}
		selectTab(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** Adds the tab of page index; filename names a font in the assets, or null. */
	public void addTab(final int index, CharSequence text, int iconResId, String filename) {
		TextView tab = new TextView(getContext());
		tab.setText(text);
		tab.setGravity(Gravity.CENTER);
		// Padding, size and colours are fixed here, where the library takes a tab's look from the
		// theme's indicator style.
		tab.setPadding(24, 12, 24, 12);
		tab.setTextSize(20);
		if (filename != null) {
			tab.setTypeface(Typeface.createFromAsset(getContext().getAssets(), filename));
		}
		tab.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(index);
			}
		});
		tabLayout.addView(tab);
	}

	private void selectTab(int position) {
		selectedIndex = position;
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			boolean selected = i == position;
			tab.setSelected(selected);
			tab.setTextColor(selected ? Color.WHITE : Color.LTGRAY);
			tab.setBackgroundColor(selected ? 0xFF3366CC : Color.TRANSPARENT);
			if (selected) {
				smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
			}
		}
	}

	/** A tab selected before the first layout has no place yet: scroll to it once it has. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		View tab = tabLayout.getChildAt(selectedIndex);
		if (changed && tab != null) {
			scrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
