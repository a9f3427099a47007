/*
 * Fragment that lists canteen dining records passed to it as arguments. getInstance stores the
 * list in a bundle under the key canteenRecordList. onCreateView inflates the layout, binds the
 * list view, reads the list back under that key and sets an adapter on it. The binding is released
 * in onDestroyView.
 */
package com.bridatra.bjwl.canteen;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.canteen.adapter.CanteenRecordAdapter;
import com.bridatra.bjwl.canteen.been.CanteenRecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
  * @describe 食堂就餐记录列表Fragment
 **/
public class CanteenRecordFragment extends BaseFragment {

    @BindView(R.id.list_record_view)
    ListView mRecordListView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canteen_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on the arguments set by getInstance; the key must match the one written there,
        // and a null or empty list leaves the list view without an adapter.
        List<CanteenRecordInfo> canteenRecordInfoList = getArguments().getParcelableArrayList("canteenRecordList");
        if(canteenRecordInfoList != null && canteenRecordInfoList.size() > 0) {
            CanteenRecordAdapter canteenMarkAdapter = new CanteenRecordAdapter(mActivity,canteenRecordInfoList);
            mRecordListView.setAdapter(canteenMarkAdapter);
        }
        return view;
    }

    public static CanteenRecordFragment getInstance(List<CanteenRecordInfo> canteenRecordInfoList) {
        CanteenRecordFragment fragment = new CanteenRecordFragment();
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to be an ArrayList of Parcelable items; any other List
        // type fails here with ClassCastException, while a null list is stored as null.
        bundle.putParcelableArrayList("canteenRecordList", (ArrayList<? extends Parcelable>) canteenRecordInfoList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
