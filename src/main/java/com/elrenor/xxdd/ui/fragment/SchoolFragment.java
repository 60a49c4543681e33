/*
 * Hosts three course lists as tabs, offline, online and classic in that order, in a ViewPager with
 * tab titles from a TabLayout. Moving to any tab other than the online one stops all video
 * playback and the shared audio player. canExit lets the online tab decide back presses while it
 * is current. selectOnlineTab may be called before the view exists; in that case a flag makes
 * setupTabs switch to index 1 once the pager is built.
 */
package com.elrenor.xxdd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.manager.AudioPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseFragment
{

	@BindView(R.id.viewpager)
	ViewPager viewPager;

	@BindView(R.id.tabs)
	TabLayout tabLayout;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_school, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		ButterKnife.bind(this, view);

		setupTabs();
	}

	/**
	 * Set by selectOnlineTab while viewPager is still unbound, then read and cleared in setupTabs.
	 */
	boolean pendingSelectOnline;

	private void setupTabs()
	{
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(new SchoolOfflineCourseFragment());
		fragments.add(new SchoolOnlineCourseFragment());
		fragments.add(new SchoolClassicCourseFragment());

		SchoolPagerAdapter adapter = new SchoolPagerAdapter(getChildFragmentManager(), fragments);
		// A limit of 3 is more than the two neighbours any page can have, so all three tab
		// fragments stay created, including those not on screen.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				// getItem returns the instance held in the list, so the type check sees the
				// fragment actually selected.
				Fragment fragment = adapter.getItem(position);
				if (!(fragment instanceof SchoolOnlineCourseFragment))
				{
					GSYVideoPlayer.releaseAllVideos();
					AudioPlayerManager.getInstance().stop();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
		tabLayout.setupWithViewPager(viewPager);

		// Applies a selectOnlineTab call made before the pager existed; index 1 is the online tab.
		if (pendingSelectOnline)
		{
			viewPager.setCurrentItem(1, true);
			pendingSelectOnline = false;
		}
	}

	class SchoolPagerAdapter extends FragmentPagerAdapter
	{
		List<Fragment> fragments;

		public SchoolPagerAdapter(FragmentManager fm, List<Fragment> fragments)
		{
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position)
		{
			return fragments.get(position);
		}

		@Override
		public int getCount()
		{
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			// Positions follow the order in which fragments were added; any other position gives a
			// null title.
			String title = null;
			switch (position)
			{
				case 0:
					title = getResources().getString(R.string.fragment_school_tab_offline);
					break;
				case 1:
					title = getResources().getString(R.string.fragment_school_tab_online);
					break;
				case 2:
					title = getResources().getString(R.string.fragment_school_tab_classic);
					break;
			}
			return title;
		}
	}

	public boolean canExit()
	{
		// Exit is always allowed before the view is bound or when another tab is current; on the
		// online tab the answer comes from its backFromFullScreen.
		if (viewPager != null)
		{
			int index = viewPager.getCurrentItem();
			SchoolPagerAdapter adapter = (SchoolPagerAdapter)viewPager.getAdapter();
			Fragment fragment = adapter.getItem(index);
			if (fragment instanceof SchoolOnlineCourseFragment)
			{
				return ((SchoolOnlineCourseFragment)fragment).backFromFullScreen();
			}
		}
		return true;
	}

	public void selectOnlineTab()
	{
		// The flag is true only when called before setupTabs has built the pager; otherwise the
		// switch to the online tab happens at once.
		pendingSelectOnline = viewPager == null;

		if (viewPager != null)
		{
			viewPager.setCurrentItem(1, true);
		}
	}
}
