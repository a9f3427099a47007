/*
 * Fills ActivityTopicDetailBinding from a mapped view array and keeps the screen's text views in
 * step with the view model's topic detail LiveData. setVm, invalidateAll and a change in the
 * observed LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * clears the flags, registers the LiveData again, and copies seven fields of the current bean into
 * the text views. The included toolbar binding is invalidated, rebound and given the lifecycle
 * owner together with this one.
 */
package com.ralrono.secondhand.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrono.secondhand.BR;
import com.ralrono.secondhand.R;

public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 26 slots in all. Root slot 0 holds the sh_toolbar_layout include, placed at slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0,
        new String[] {"sh_toolbar_layout"},
        new int[] {8},
        new int[] {R.layout.sh_toolbar_layout});
    // Views found by id go to slots 9 to 25. Slots 1 to 7 are the tagged text views set in
    // executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 9);
    sViewsWithIds.put(R.id.recyclerView2, 10);
    sViewsWithIds.put(R.id.linearLayout3, 11);
    sViewsWithIds.put(R.id.linearLayout4, 12);
    sViewsWithIds.put(R.id.linearLayout5, 13);
    sViewsWithIds.put(R.id.linearLayout6, 14);
    sViewsWithIds.put(R.id.linearLayout7, 15);
    sViewsWithIds.put(R.id.linearLayout8, 16);
    sViewsWithIds.put(R.id.sh_detail_price_title, 17);
    sViewsWithIds.put(R.id.sh_detail_price, 18);
    sViewsWithIds.put(R.id.sh_detail_data_title, 19);
    sViewsWithIds.put(R.id.sh_detail_data, 20);
    sViewsWithIds.put(R.id.sh_detail_tv_button_top, 21);
    sViewsWithIds.put(R.id.sh_detail_tv_button_close, 22);
    sViewsWithIds.put(R.id.sh_detail_tv_button_re_submit, 23);
    sViewsWithIds.put(R.id.sh_detail_tv_button_re_delete, 24);
    sViewsWithIds.put(R.id.sh_detail_contactWay_copy, 25);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityTopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and puts each view, and the include's binding, into the slot
    // given by the tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 gives one observer slot, index 0, which is used for the topic detail
    // LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[9]
        , (com.ralrono.secondhand.databinding.ShToolbarLayoutBinding) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Links the toolbar binding to this one as its parent so the two rebind together.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag was only needed to find the view while mapping. Clearing it leaves the view's tag
    // free for the app.
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    this.tvNickName.setTag(null);
    this.tvPostTime.setTag(null);
    this.tvSchoolName.setTag(null);
    this.tvDescription.setTag(null);
    this.tvContactWay.setTag(null);
    this.tvBrowseNum.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the text views start out cleared even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 marks a full refresh. The plain assignment also drops any other pending bits,
      // which is harmless because a rebind sets every text anyway.
      mDirtyFlags = 0x1L;
    }
    // The include keeps its own dirty state, so it must be invalidated on its own as well.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the toolbar counts as pending here too.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // vm is the only variable this layout declares. Any other id is refused with false.
    if (BR.vm == variableId) {
      setVm((com.ralrono.secondhand.viewmodel.SHTopicDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.ralrono.secondhand.viewmodel.SHTopicDetailViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // Bit 0x2 records a view model change. It is ORed in under the lock because rebinds may run
      // on another thread.
      mDirtyFlags |= 0x2L;
    }
    // Lets listeners on this binding's vm property know it changed.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without the owner, LiveData observed in the toolbar layout would not update it.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the LiveData registered in executeBindings. Any change to it sets bit 0x4, and
    // returning true asks for a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before reading data, so a change that arrives during this pass sets
      // a bit again and causes another pass.
      mDirtyFlags = 0;
    }
    com.ralrono.secondhand.data.bean.TopicDetailBean d = null;
    if (mVm != null) {
      // Called on every pass so the observer follows the LiveData the view model returns now. A
      // different instance replaces the old registration in slot 0.
      updateLiveDataRegistration(0, mVm.getTopicDetailBean());
      // d stays null if the view model is null or the LiveData holds no value yet.
      d = mVm.getTopicDetailBean().getValue();
    }
    // When d is null each text view gets null, which clears the text shown.
    TextViewBindingAdapter.setText(this.tvTitle, d != null ? d.getTitle() : null);
    TextViewBindingAdapter.setText(this.tvNickName, d != null ? d.getNickName() : null);
    TextViewBindingAdapter.setText(this.tvPostTime, d != null ? d.getPostTime() : null);
    TextViewBindingAdapter.setText(this.tvSchoolName, d != null ? d.getSchoolName() : null);
    TextViewBindingAdapter.setText(this.tvDescription, d != null ? d.getCardDescription() : null);
    TextViewBindingAdapter.setText(this.tvContactWay, d != null ? d.getContactWay() : null);
    // getBrowseNum is turned into a string, so a count of 0 shows "0" rather than an empty view.
    TextViewBindingAdapter.setText(this.tvBrowseNum, d != null ? String.valueOf(d.getBrowseNum()) : null);
    // Runs the toolbar's pending bindings in the same pass, after this layout's own.
    executeBindingsOn(include);
  }
}
