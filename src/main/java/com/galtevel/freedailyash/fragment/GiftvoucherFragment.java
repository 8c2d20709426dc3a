/*
 * Hosts two swipeable tabs: the gift voucher list from GiftCrdFragment and the gift card history
 * from GiftCardHistoryFragmnet. The TabLayout and ViewPager are linked both ways. A page change
 * moves the tab through TabLayoutOnPageChangeListener, and a tab selection moves the pager. When a
 * tab is selected while Preferences.IsRedeem is set, the tabs and adapter are rebuilt and the
 * history page is shown, so it is created again.
 */
package com.galtevel.freedailyash.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtevel.freedailyash.Application;
import com.galtevel.freedailyash.R;
import com.galtevel.freedailyash.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class GiftvoucherFragment extends Fragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;

    Unbinder unbinder;
    /**
     * Replaced with a new instance whenever the redeem refresh runs, which makes the pager create
     * its pages again.
     */
    ViewPagerAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.giftvoucherfragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        tabLayout.addTab(tabLayout.newTab().setText("Gift Voucher"));
        tabLayout.addTab(tabLayout.newTab().setText("Gift Card History"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the tab count, 2 here, so getItem is only asked for positions
        // 0 and 1.
        adapter = new ViewPagerAdapter(getChildFragmentManager(),
                tabLayout.getTabCount());

        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The first colour is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#fcfbfb"), Color.parseColor("#BF4A32"));

        // This listener also handles the refresh after a redeem, because it is the point where the
        // user returns to the tabs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Log.e("tabselected=", "onTabSelected: ");
                if (pager != null) {
                    // Keeps the pager in step with taps on tabs; the null check covers a pager
                    // that is no longer bound.
                    pager.setCurrentItem(tab.getPosition());
                }

                if (Preferences.IsRedeem) {
                    // refresh this fragment
                    Preferences.IsRedeem = false;

                    tabLayout.removeAllTabs();
                    tabLayout.addTab(tabLayout.newTab().setText("Gift Voucher"));
                    tabLayout.addTab(tabLayout.newTab().setText("Gift Card History"));
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                    // The same listener is set again on the rebuilt tabs so the next redeem
                    // refresh still works.
                    tabLayout.setOnTabSelectedListener(this);

                    adapter = new ViewPagerAdapter(getChildFragmentManager(),
                            tabLayout.getTabCount());
                    pager.setAdapter(adapter);
                    // The listener replaces the earlier one rather than adding to it.
                    pager.clearOnPageChangeListeners();
                    pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    // Position 1 is the history tab, so after a redeem the user lands on the
                    // refreshed history list.
                    pager.setCurrentItem(1);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("Tabunselected", "onTabUnselected: ");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                Log.e("Tabreselected", "onTabReselected: ");

            }
        });

        return view;
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0);
        tabLayout.getTabAt(1);
    }

    /**
     * Builds the pages on demand by position, not from mFragmentList.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        int mNumOfTabs;

        public ViewPagerAdapter(FragmentManager supportFragmentManager, int NumOfTabs) {
            super(supportFragmentManager);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions beyond 1 return null; getCount keeps the pager from asking for them while
            // it equals the tab count.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new GiftCrdFragment();
                    break;
                case 1:
                    fragment = new GiftCardHistoryFragmnet();
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

        /**
         * Keeps fragments and titles at matching indexes in the two lists.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title stored by addFrag at this index, so a position with no added title
            // has no entry to read.
            return mFragmentTitleList.get(position);
        }
    }
}
