/*
 * Shows merchant statistics in a grid. onCreateView binds the views and then builds a
 * StatisticPresenterImpl. That constructor hands its adapter back through setAdapter before any
 * data is loaded, so mGridView must already be bound when initData runs. The ButterKnife bindings
 * are released in onDestroyView.
 */
package com.bridatra.bjwl.statistic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.statistic.adapter.StatisticAdapter;
import com.bridatra.bjwl.statistic.presenter.StatisticPresenter;
import com.bridatra.bjwl.statistic.presenter.impl.StatisticPresenterImpl;
import com.bridatra.bjwl.statistic.view.IStatisticView;

public class StatisticFragment extends Fragment implements IStatisticView {
    @BindView(R.id.grid_view)
    GridViewForScrollView mGridView;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic, container, false);
        // Binding must come before initData, because the presenter's constructor calls setAdapter,
        // which uses mGridView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static StatisticFragment getInstance(){
        StatisticFragment statisticFragment = new StatisticFragment();
        Bundle bundle = new Bundle();
        statisticFragment.setArguments(bundle);
        return statisticFragment;
    }
    private void initData() {
        StatisticPresenter statisticPresenter = new StatisticPresenterImpl(getActivity(), this);
        statisticPresenter.getStatisticList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, so the check avoids unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setAdapter(StatisticAdapter statisticAdapter) {
        mGridView.setAdapter(statisticAdapter);
    }
}
