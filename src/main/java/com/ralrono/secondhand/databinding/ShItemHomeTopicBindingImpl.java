/*
 * Binds a TopicDetailBean to the sh_item_home_topic row. mapBindings fills eight slots: the root
 * at 0, the five tagged text views at 1 to 5, and the avatar and RecyclerView, found by id, at 6
 * and 7. setBean or setVariable stores the bean, sets a dirty bit and schedules a rebind.
 * executeBindings then copies the nickname, post time, title, card description and school name
 * into the text views. mDirtyFlags, guarded by synchronized(this), records which changes are
 * pending between those calls.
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

public class ShItemHomeTopicBindingImpl extends ShItemHomeTopicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views with no binding expression are looked up by id, which is why their slots, 6 and
    // 7, come after the tagged text views.
    sViewsWithIds.put(R.id.item_iv_home_avatar, 6);
    sViewsWithIds.put(R.id.recy_item_image, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a full invalidation, 0x2 a new bean and 0x4 a change reported for local field 0.
   * Starting at -1 marks everything as pending.
   */
  private long mDirtyFlags = -1L;

  public ShItemHomeTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ShItemHomeTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed local field, which onFieldChange checks as id 0. Slots are
    // passed in the parent's field order, so tvNickName receives slot 1 and tvSchoolName receives
    // slot 5.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags on the bound text views once mapBindings has used them to locate the
    // views.
    this.tvNickName.setTag(null);
    this.tvPostTime.setTag(null);
    this.tvTitle.setTag(null);
    this.tvDescription.setTag(null);
    this.tvSchoolName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for BR.bean; any other id is left untouched and reported as not set. The
    // cast throws if the value is not a TopicDetailBean.
    if (BR.bean == variableId) {
      setBean((com.ralrono.secondhand.data.bean.TopicDetailBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.ralrono.secondhand.data.bean.TopicDetailBean bean) {
    this.mBean = bean;
    synchronized(this) {
      // The OR keeps bits that are already pending; from a cleared state the flags become 0x2.
      mDirtyFlags |= 0x2L;
    }
    // Listeners are notified of the bean property before the rebind is scheduled.
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (BR._all) on local field 0 marks the binding dirty, setting bit
    // 0x4 and returning true; any other field id is ignored.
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
      mDirtyFlags = 0;
    }
    // The bean is read into a local once, so every view in this pass uses the same object.
    final com.ralrono.secondhand.data.bean.TopicDetailBean bean = mBean;
    // All five texts are rewritten whichever dirty bits were set. A null bean passes null to each
    // view, which clears its text.
    TextViewBindingAdapter.setText(this.tvNickName, bean != null ? bean.getNickName() : null);
    TextViewBindingAdapter.setText(this.tvPostTime, bean != null ? bean.getPostTime() : null);
    TextViewBindingAdapter.setText(this.tvTitle, bean != null ? bean.getTitle() : null);
    TextViewBindingAdapter.setText(this.tvDescription, bean != null ? bean.getCardDescription() : null);
    TextViewBindingAdapter.setText(this.tvSchoolName, bean != null ? bean.getSchoolName() : null);
  }
}
