/*
 * A Fragment with no layout of its own: onCreateView defers to the androidx default, which yields
 * no view because no layout id was given to the constructor. getInstance is the factory, and it
 * attaches an empty arguments Bundle.
 */
package com.bridatra.bjwl.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class EvaluateFragment extends Fragment {


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static EvaluateFragment getInstance() {
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }
}
