/*
 * A popup dialog that lists group people in a ListView and reports which entry the user chose to
 * join. The constructor builds the whole UI at once: it inflates the layout, styles the window,
 * binds the list view, starts a scale animation and attaches a GroupPeopleAdapter. The adapter
 * calls back joinGroupItem, which closes the dialog and then passes the entry to the listener set
 * through setJoinGroupItemListener.
 */
package com.bridatra.bjwl.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.group.adapter.GroupPeopleAdapter;
import com.bridatra.bjwl.group.bean.GroupPeopleInfo;

import java.util.List;

public class GroupPeopleDialog extends BaseDialog implements GroupPeopleAdapter.JoinGroupItemListener {

    @BindView(R.id.group_people_list_view)
    ListView mGroupPeopleListView;

    private Context mContext;
    private List<GroupPeopleInfo> mGroupPeopleInfoList;
    private JoinGroupItemListener mJoinGroupItemListener;

    /**
     * Everything is built here through initViews, so the list must already hold the people to show
     * when the dialog is created.
     */
    public GroupPeopleDialog(Context context, List<GroupPeopleInfo> groupPeopleInfoList) {
        super(context,R.style.CustomDialog);
        this.mContext = context;
        this.mGroupPeopleInfoList = groupPeopleInfoList;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the root's layout params come from the window settings below
        // rather than from a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_group_people_dialog,null);
        // getWindow may return null; in that case the window styling is skipped.
        if (getWindow()!=null) {
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.transparent));
            getWindow().getDecorView().setPadding(10,-2,10,-2);
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // setContentView must come before ButterKnife.bind. The list view used when the adapter is
        // attached only exists once bind has filled mGroupPeopleListView.
        setContentView(view);
        ButterKnife.bind(this,view);

        Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.standard_dialog_scale);
        view.setAnimation(animation);
        animation.start();

        // The adapter is given this dialog as its listener, which is how row taps reach
        // joinGroupItem.
        GroupPeopleAdapter mGroupPeopleAdapter = new GroupPeopleAdapter(mContext,mGroupPeopleInfoList);
        mGroupPeopleAdapter.setJoinGroupItemListener(this);
        mGroupPeopleListView.setAdapter(mGroupPeopleAdapter);
    }

    @OnClick(R.id.text_close_action)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_close_action:
                // The close text is the only view routed here, so any other id falls through
                // without action.
                dismiss();
                break;
        }
    }


    @Override
    public void joinGroupItem(GroupPeopleInfo info) {
        // Dismisses before forwarding, so the dialog closes even when no listener is set.
        dismiss();
        if (mJoinGroupItemListener!=null) {
            mJoinGroupItemListener.dialogOnJoinGroupItem(info);
        }
    }

    /**
     * Can be called after construction, because the listener is read only when an entry is chosen.
     */
    public void setJoinGroupItemListener(JoinGroupItemListener joinGroupItemListener) {
        this.mJoinGroupItemListener = joinGroupItemListener;
    }

    public interface JoinGroupItemListener {
        void dialogOnJoinGroupItem(GroupPeopleInfo info);
    }
}
