/*
 * A custom toolbar that inflates layout_simple_toolbar into itself and sets it up from
 * simpleToolBar XML attributes. These cover the left text and icon, a centered title, the right
 * text and icon, text sizes, colors, and a background that defaults to the theme's colorPrimary.
 * After construction, public setters change these parts, and click listeners attach to the left
 * and right containers and to the title. A second right slot gets its size and color from XML but
 * takes its text and icon only through setRightIconAndText2.
 */
package com.valvivel.eduplus.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvivel.eduplus.baselibrary.R;

public class SimpleToolBar extends ConstraintLayout {

    /**
     * Icons are applied as view backgrounds through setBackgroundResource, not as image sources.
     */
    ImageView mLeftIcon,  mRightIcon;
    ImageView mRightIcon2;
    /**
     * These containers are the click targets; the left and right listeners go on them rather than
     * on the text or icon views.
     */
    LinearLayout mLeftLayout, mRightLayout,mRightLayout2;
    private TextView  mLeftText = null;
    private TextView  mRightText = null;
    private TextView  mRightText2 = null;
    private TextView mMiddleTitle =null;
    private ConstraintLayout mRoot;

    public SimpleToolBar(Context context) {
        this(context, null);
    }

    public SimpleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Inflating with this as root adds the layout's views as
     * children, which initTyped then looks up by id.
     */
    public SimpleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInfalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInfalter.inflate(R.layout.layout_simple_toolbar, this);
        // With null attrs, as passed by the one-argument constructor, every lookup in initTyped
        // falls back to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.simpleToolBar);
        initTyped(ta);
    }



    /**
     * Must run after inflation, because all fields come from the inflated children. It also
     * recycles ta, so the array must not be read after this call.
     */
    private void initTyped(TypedArray ta){
        mLeftText = (TextView)findViewById(R.id.m_left_text);
        mMiddleTitle = findViewById(R.id.m_Middle_title);
        mRightText =(TextView) findViewById(R.id.m_right_text);
        mRightText2 =(TextView) findViewById(R.id.m_right_text2);

        mLeftIcon =(ImageView) findViewById(R.id.m_left_icon);
        mLeftLayout = findViewById(R.id.m_left_layout);
        mRightIcon =(ImageView) findViewById(R.id.m_right_icon);
        mRightIcon2 =(ImageView) findViewById(R.id.m_right_icon2);
        mRightLayout =(LinearLayout) findViewById(R.id.m_right_layout);
        mRightLayout2= findViewById(R.id.m_right_layout2);



        mRoot = findViewById(R.id.m_root);

        //获取属性
        String strText = ta.getString(R.styleable.simpleToolBar_left_text);
        String strTitle = ta.getString(R.styleable.simpleToolBar_title);
        String strSubText = ta.getString(R.styleable.simpleToolBar_right_text);

        int textColor = ta.getColor(R.styleable.simpleToolBar_text_color, Color.DKGRAY);
        int titleColor = ta.getColor(R.styleable.simpleToolBar_title_color, Color.DKGRAY);
        // When only text_color is given, the title follows it; e.g. red text and no title_color
        // gives a red title. A title_color set explicitly to DKGRAY is also overridden this way.
        if (textColor != Color.DKGRAY && titleColor == Color.DKGRAY) titleColor = textColor;
        // Defaults of 15 and 20 apply when the attribute is absent. The pixel value is converted
        // back to sp before it is passed to setTextSize.
        final float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // With scaledDensity 3, a 45px attribute becomes 15, the number setTextSize reads as sp.
        final float textsize = ta.getDimension(R.styleable.simpleToolBar_text_size, 15 * scaledDensity) / scaledDensity;
        final float subtextsize = ta.getDimension(R.styleable.simpleToolBar_title_size, 20 * scaledDensity) / scaledDensity;
        // The left icon defaults to a back arrow, so it shows unless changed later. The right icon
        // defaults to 0 and stays hidden unless the attribute is given.
        final int leftresid = ta.getResourceId(R.styleable.simpleToolBar_left_image, R.drawable.ic_back_white_24dp);
        final int rightresid = ta.getResourceId(R.styleable.simpleToolBar_right_image, 0);

        //获取色彩主题
        int bgColor = ta.getColor(R.styleable.simpleToolBar_bar_color, getColorPrimary());

        //设置title
        mLeftText.setText(strText);
        mMiddleTitle.setText(strTitle);
        mRightText.setText(strSubText);

        //设置字体大小
        mLeftText.setTextSize(textsize);
        mRightText.setTextSize(textsize);
        mRightText2.setTextSize(textsize);
        mMiddleTitle.setTextSize(subtextsize);

        //设置字体颜色
        mLeftText.setTextColor(textColor);
        mMiddleTitle.setTextColor(titleColor);
        mRightText.setTextColor(textColor);
        mRightText2.setTextColor(textColor);

        //设置图片
        if (leftresid != 0) {
            mLeftIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setBackgroundResource(leftresid);
        } else {
            mLeftIcon.setVisibility(View.GONE);
        }

        if (rightresid != 0) {
            mRightIcon.setVisibility(View.VISIBLE);
            mRightIcon.setBackgroundResource(rightresid);
        } else {
            mRightIcon.setVisibility(View.GONE);
        }

        //根据主题颜色控制样式
        mRoot.setBackgroundColor(bgColor);

        // Done only after every attribute has been read; ta must not be touched afterwards.
        ta.recycle();
    }

    /**
     * Resolves colorPrimary from the current theme, following references. If the theme lacks it,
     * data stays 0, which as a color is fully transparent.
     */
    private int getColorPrimary(){
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    private void setLeftText(String text){
        mLeftText.setText(text);
    }
    /**
     * An id of 0 hides the icon; any other id shows it and sets it as the background. The right
     * icons follow the same rule.
     */
    private void setLeftIcon(int resid){
        if(resid==0){
            mLeftIcon.setVisibility(View.GONE);
        }else{
            mLeftIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setBackgroundResource(resid);
        }
    }

    /**
     * Text is set even when the icon is hidden, and null text empties the label.
     */
    public void setLeftIconAndText(int resid, String text) {
        setLeftIcon(resid);
        setLeftText(text);
    }

    private void setRithtText(String text){
        mRightText.setText(text);
    }
    private void setRithtText2(String text){
        mRightText2.setText(text);
    }
    private void setRightIcon(int resid){
        if(resid==0){
            mRightIcon.setVisibility(View.GONE);
        }else{
            mRightIcon.setVisibility(View.VISIBLE);
            mRightIcon.setBackgroundResource(resid);
        }
    }

    /**
     * Same rule as setRightIcon, for the second slot. The XML path never touches this icon, so it
     * starts with whatever visibility the layout gives it.
     */
    private void setRightIcon2(int resid){
        if(resid==0){
            mRightIcon2.setVisibility(View.GONE);
        }else{
            mRightIcon2.setVisibility(View.VISIBLE);
            mRightIcon2.setBackgroundResource(resid);
        }
    }



    public void setRightIconAndText(int resid, String text) {
        setRightIcon(resid);
        setRithtText(text);
    }
    public void setRightIconAndText2(int resid,String text) {
        setRightIcon2(resid);
        setRithtText2(text);
    }


    public void setTitle(String title){
        mMiddleTitle.setText(title);
    }

    /**
     * The drawable goes to the right of the title at its minimum size, with 10 pixels of padding.
     * With 0, only the text changes and any drawable set earlier stays.
     */
    public void setTitle(String title, int rightImageId){
        mMiddleTitle.setText(title);
        if(rightImageId!=0){
            Drawable rightDrawable = getResources().getDrawable(rightImageId);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            mMiddleTitle.setCompoundDrawablePadding(10);
            mMiddleTitle.setCompoundDrawables(null,null,rightDrawable,null);
        }
    }

    public void setBarColor(int color){
        mRoot.setBackgroundColor(color);
    }
    /**
     * Passed to setTextSize(float), which reads the number as sp, the same unit the XML path
     * converts to.
     */
    public void setTitleTextSize(int dip){
        mMiddleTitle.setTextSize(dip);
    }
    /**
     * Applies one size to the left text and to both right texts.
     */
    public void setSubTextSize(int dip){
        mRightText.setTextSize(dip);
        mRightText2.setTextSize(dip);
        mLeftText.setTextSize(dip);
    }
    public void setTitleTextColor(int color){
        mMiddleTitle.setTextColor(color);
    }
    /**
     * Applies one color to the left text and to both right texts; the title color is set
     * separately.
     */
    public void setSubTextColor(int color){
        mRightText.setTextColor(color);
        mRightText2.setTextColor(color);
        mLeftText.setTextColor(color);

    }

    /**
     * Goes on the whole left container, so a click anywhere in it fires the listener.
     */
    public void setOnLeftClickListener(final OnClickListener listener){
        mLeftLayout.setOnClickListener(listener);
    }
    public void setOnRightClickListener(final OnClickListener listener){
        mRightLayout.setOnClickListener(listener);
    }
    public void setOnRightClickListener2(final OnClickListener listener){
        mRightLayout2.setOnClickListener(listener);
    }


    /**
     * Unlike the other listeners, this one is attached to the title TextView itself rather than to
     * a container.
     */
    public void setOnTitleClickListener2(OnClickListener onTitleClickListener) {
        mMiddleTitle.setOnClickListener(onTitleClickListener);
    }
}
