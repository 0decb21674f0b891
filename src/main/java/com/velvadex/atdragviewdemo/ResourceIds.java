package com.velvadex.atdragviewdemo;

import com.teltevik.sharehotel.R;

/**
 * The attribute arrays, attribute indexes and default styles the customview classes read, taken
 * from the app's R (res/values/attrs.xml and styles.xml).
 */
public class ResourceIds {

    public static class Styleable {
        public static final int[] ATDragView = R.styleable.ATDragView;
        public static final int ATDragView_seek_bg_color = R.styleable.ATDragView_seek_bg_color;
        public static final int ATDragView_seek_pb_color = R.styleable.ATDragView_seek_pb_color;
        public static final int ATDragView_seek_ball_solid_color = R.styleable.ATDragView_seek_ball_solid_color;
        public static final int ATDragView_seek_ball_stroke_color = R.styleable.ATDragView_seek_ball_stroke_color;
        public static final int ATDragView_seek_text_color = R.styleable.ATDragView_seek_text_color;
        public static final int ATDragView_seek_text_size = R.styleable.ATDragView_seek_text_size;

        public static final int[] AndTextViewLayout = R.styleable.AndTextViewLayout;
        public static final int AndTextViewLayout_and_text_color = R.styleable.AndTextViewLayout_and_text_color;
        public static final int AndTextViewLayout_and_text_size = R.styleable.AndTextViewLayout_and_text_size;
        public static final int AndTextViewLayout_and_text_background_color = R.styleable.AndTextViewLayout_and_text_background_color;
        public static final int AndTextViewLayout_and_text_anim_duration_second = R.styleable.AndTextViewLayout_and_text_anim_duration_second;
        public static final int AndTextViewLayout_and_text_anim_up = R.styleable.AndTextViewLayout_and_text_anim_up;
        public static final int AndTextViewLayout_and_text_anim_down = R.styleable.AndTextViewLayout_and_text_anim_down;
        public static final int AndTextViewLayout_and_text_anim_left = R.styleable.AndTextViewLayout_and_text_anim_left;
        public static final int AndTextViewLayout_and_text_anim_right = R.styleable.AndTextViewLayout_and_text_anim_right;
        public static final int AndTextViewLayout_and_text_desc = R.styleable.AndTextViewLayout_and_text_desc;

        public static final int[] CountDownCircleView = R.styleable.CountDownCircleView;
        public static final int CountDownCircleView_circle_bg_color = R.styleable.CountDownCircleView_circle_bg_color;
        public static final int CountDownCircleView_circle_pb_color = R.styleable.CountDownCircleView_circle_pb_color;
        public static final int CountDownCircleView_circle_pb_width = R.styleable.CountDownCircleView_circle_pb_width;
        public static final int CountDownCircleView_circle_text_color = R.styleable.CountDownCircleView_circle_text_color;
        public static final int CountDownCircleView_circle_text_size = R.styleable.CountDownCircleView_circle_text_size;

        public static final int[] SwitchView = R.styleable.SwitchView;
        public static final int SwitchView_switch_bg_close_color = R.styleable.SwitchView_switch_bg_close_color;
        public static final int SwitchView_switch_bg_open_color = R.styleable.SwitchView_switch_bg_open_color;
        public static final int SwitchView_switch_bg_strock_width = R.styleable.SwitchView_switch_bg_strock_width;
        public static final int SwitchView_switch_strock_color = R.styleable.SwitchView_switch_strock_color;
        public static final int SwitchView_switch_ball_color = R.styleable.SwitchView_switch_ball_color;
    }

    public static class StyleRes {
        public static final int def_dragview = R.style.def_dragview;
        public static final int def_and_text_layout = R.style.def_and_text_layout;
        public static final int def_countdown_circle_view = R.style.def_countdown_circle_view;
        public static final int def_switch_view = R.style.def_switch_view;
    }
}
