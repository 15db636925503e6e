/*
 * Hosts a two-page ViewPager2 driven by the bottom navigation; the static onNavigationItemSelected
 * switches pages, or for the order item opens OrderActivity and moves the checked mark back to the
 * visible page.
 */
package com.cymezo.institutemaker.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.idphoto.task.BaseActivity;
import app.idphoto.task.MainLongClickListener;
import app.idphoto.task.MainNavItemSelectedListener;
import app.ids.ViewIds;
import app.res.LayoutIds;
import app.ui.fragment.FragmentsAdapter;
import app.ui.fragment2.CustomerServiceFragment;
import app.ui.fragment2.HomeFragment;

/** 主页：底部导航（首页、订单、客服） */
public final class MainActivity extends BaseActivity {

    public MainActivity() {
        super(LayoutIds.activity_main);
    }

    @Override
    public void init() {
        super.init();
        ViewPager2 viewPager = findViewById(ViewIds.view_pager);
        // Swiping is off, so pages change only through the navigation handler.
        viewPager.setUserInputEnabled(false);
        // Page 0 is home and page 1 customer service; orders have no page here.
        viewPager.setAdapter(new FragmentsAdapter(new Fragment[]{new HomeFragment(), new CustomerServiceFragment()}, this));
        BottomNavigationView navigationView = findViewById(ViewIds.bottom_navigation_view);
        navigationView.setOnNavigationItemSelectedListener(new MainNavItemSelectedListener(this));
        // 长按导航项不弹出提示
        navigationView.findViewById(ViewIds.navigation_home).setOnLongClickListener(MainLongClickListener.instance);
        navigationView.findViewById(ViewIds.navigation_order).setOnLongClickListener(MainLongClickListener.instance);
        navigationView.findViewById(ViewIds.navigation_service).setOnLongClickListener(MainLongClickListener.instance);
    }

    /**
     * Item ids other than the three shown do nothing.
     */
    public static final void onNavigationItemSelected(MainActivity activity, MenuItem item) {
        ViewPager2 viewPager = activity.findViewById(ViewIds.view_pager);
        int itemId = item.getItemId();
        if (itemId == ViewIds.navigation_home) {
            // false switches without the smooth-scroll animation.
            viewPager.setCurrentItem(0, false);
        } else if (itemId == ViewIds.navigation_service) {
            viewPager.setCurrentItem(1, false);
        } else if (itemId == ViewIds.navigation_order) {
            activity.startActivity(new Intent(activity, OrderActivity.class));
            // 订单是单独的页面，导航仍停在当前页
            BottomNavigationView navigationView = activity.findViewById(ViewIds.bottom_navigation_view);
            // Page 0 maps back to the home item, any other page to the service item.
            int currentId = viewPager.getCurrentItem() == 0 ? ViewIds.navigation_home : ViewIds.navigation_service;
            // Posted to the view's queue so the re-check runs after the current selection event
            // has been handled.
            navigationView.post(() -> navigationView.getMenu().findItem(currentId).setChecked(true));
        }
    }

    public static final void consumeLongClick(View view) {
    }
}
