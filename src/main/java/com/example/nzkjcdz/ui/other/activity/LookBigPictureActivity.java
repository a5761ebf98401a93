/*
 * Shows the URLs from the image_urls extra in a full-screen ViewPager, starts at image_index, and
 * closes on any image tap. Pages are built on demand: instantiateItem creates an ImageView, loads
 * its URL through Universal Image Loader and adds the view to the pager, and destroyItem removes
 * it again.
 */
package com.example.nzkjcdz.ui.other.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 看大图:extra image_urls(完整地址)全屏逐张显示,从image_index那张开始;点图片返回
 */
public class LookBigPictureActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_big_picture;
    }

    @Override
    protected void initData() {
        final ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison matches each page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookBigPictureActivity.this);
                // The activity is every page's listener, so a tap anywhere on an image reaches
                // onClick.
                imageView.setOnClickListener(LookBigPictureActivity.this);
                ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, ImageLoadUtils.getNormalOptions());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // With three URLs and an image_index of 2, the pager opens on the last image; without the
        // extra it starts at index 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    public void onClick(View v) {
        // Calls finish for any click without checking the view id, because the only listeners set
        // are on the page images.
        finish();
    }
}
