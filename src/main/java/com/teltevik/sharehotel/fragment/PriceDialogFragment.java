/*
 * Dialog for choosing a star level from a radio group and a price range on an ATDragView, reported
 * to an observer as one PriceSelected when the commit button is tapped. A single shared instance
 * is handed out, and getInstance swaps in the caller's observer each time, so only the latest
 * caller hears the result. onViewCreated finds the views, builds the seven-entry price list and
 * resets the choice. After that, the listeners overwrite the star and range fields until commit.
 */
package com.teltevik.sharehotel.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velvadex.atdragviewdemo.customview.ATDragView;
import com.comm.library.ui.BaseDialogFragment;
import com.teltevik.sharehotel.R;

import java.util.ArrayList;

import rx.Observer;

public class PriceDialogFragment extends BaseDialogFragment {

    private ArrayList<String> mPriceList;
    private String mRangeStart = "0";

    /**
     * Range ends are list entries, not numbers; mRangeEnd stays null until onViewCreated sets it
     * to the last entry.
     */
    private String mRangeEnd;
    RadioGroup radioGroup;

    private Observer mObserver;

    /**
     * Holder class: the JVM creates the instance when getInstance first touches it, once per
     * process.
     */
    private static class SingleHolder {
        private static PriceDialogFragment instance = new PriceDialogFragment();
    }

    public static PriceDialogFragment getInstance(Observer<PriceSelected> observer){
        SingleHolder.instance.mObserver = observer;
        return SingleHolder.instance;
    }


    @Override
    public int getContentLayout() {
        return R.layout.frag_price;
    }


    @Override
    public void initUIViews() {
        radioGroup.clearCheck();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing again on resume means a star picked before the dialog was hidden is not carried
        // into the next showing.
        radioGroup.clearCheck();
    }

    private String mRadioButtonCheck;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the group (each opening, each resume) reports id -1, which finds no
                // button, so no star is reported. The resulting NullPointerException is caught here.
                try{
                    mRadioButtonCheck = null;
                    RadioButton rb = (RadioButton) PriceDialogFragment.this.getView().findViewById(checkedId);
                    mRadioButtonCheck = rb.getText().toString();
                }catch(NullPointerException e){
                    e.printStackTrace();
                }
            }
        });



        // Indexes reported by the drag view map into this list; the last entry is text rather than
        // a number.
        mPriceList = new ArrayList<>();
        mPriceList.add("0");
        mPriceList.add("100");
        mPriceList.add("200");
        mPriceList.add("300");
        mPriceList.add("400");
        mPriceList.add("500");
        mPriceList.add("不限");

        ATDragView dragView = (ATDragView) view.findViewById(R.id.at_dragView);
        dragView.setData(mPriceList, new ATDragView.DragListener() {
            @Override
            public void dragFinished(int startIndex, int endIndex) {
                // For example, dragFinished(1, 3) sets the range to "100" and "300"; both indexes
                // must lie within 0 to 6.
                mRangeStart = mPriceList.get(startIndex);
                mRangeEnd = mPriceList.get(endIndex);
            }
        });

        view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mRadioButtonCheck is null if no radio button is checked.
                mObserver.onNext(new PriceSelected(mRadioButtonCheck, mRangeStart, mRangeEnd));
                dismiss();
            }
        });
        // Each opening starts with no star and the full range, first to last entry, until a
        // button is checked or a drag finishes.
        mRadioButtonCheck = null;
        mRangeStart = mPriceList.get(0);
        mRangeEnd = mPriceList.get(mPriceList.size()-1);
    }

    public class PriceSelected{
        public String mRadioButtonCheck;
        public String mRangeStart;
        public String mRangeEnd;

        /**
         * An inner class, so each PriceSelected also holds a reference to this dialog.
         */
        public PriceSelected(String radioButtonCheck, String rangeStart, String rangeEnd) {
            mRadioButtonCheck = radioButtonCheck;
            mRangeStart = rangeStart;
            mRangeEnd = rangeEnd;
        }
    }
}
