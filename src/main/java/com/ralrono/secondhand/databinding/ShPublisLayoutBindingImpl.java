/*
 * Binds the publish screen's layout to an SHPublishViewModel in both directions. Ten text views
 * are filled from the view model's StringObservableField values, and text the user edits is copied
 * back through InverseBindingListeners. A 13-bit mask in mDirtyFlags records what needs
 * refreshing: setViewModel, invalidateAll and the onChange handlers set bits under the object
 * lock, and executeBindings takes and clears the whole mask in one synchronized step. It then
 * re-reads only the flagged fields, re-registers observers on them and pushes their values into
 * the views. The included toolbar binding, include2, is invalidated, rebound and given the
 * lifecycle owner together with this one.
 */
package com.ralrono.secondhand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.secondhand.BR;
import com.ralrono.secondhand.R;

/**
 * Holds the mask logic and the listeners; the view references themselves are fields of
 * ShPublisLayoutBinding, which receives them in the order its constructor expects.
 */
public class ShPublisLayoutBindingImpl extends ShPublisLayoutBinding {

    /**
     * Describes the one included layout. mapBindings uses it to create the child binding and place
     * it in the slot the constructor later casts to ShToolbarLayoutBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that have an id but no bound expression, so
     * mapBindings can find them by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 55 must equal the count passed to mapBindings in the public constructor.
        // Slots run from 0 to 54.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // The root view, slot 0, contains a sh_toolbar_layout include whose binding goes into slot
        // 11. That is the slot the constructor hands on as include2.
        sIncludes.setIncludes(0, 
            new String[] {"sh_toolbar_layout"},
            new int[] {11},
            new int[] {R.layout.sh_toolbar_layout});
        // Slots 12 to 54 are all assigned here. Slots 1 to 10 are not listed because those views
        // are found through their tags during mapBindings, which is why the constructor clears
        // their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.sh_tv_filtrate, 13);
        sViewsWithIds.put(R.id.textView6, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.textView7, 16);
        sViewsWithIds.put(R.id.textView11, 17);
        sViewsWithIds.put(R.id.textView12, 18);
        sViewsWithIds.put(R.id.textView13, 19);
        sViewsWithIds.put(R.id.textView15, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.textView16, 22);
        sViewsWithIds.put(R.id.textView17, 23);
        sViewsWithIds.put(R.id.textView19, 24);
        sViewsWithIds.put(R.id.textView20, 25);
        sViewsWithIds.put(R.id.textView22, 26);
        // Slot 40 holds a RadioGroup and slots 41 to 43 its three RadioButtons. The constructor
        // passes them to the superclass in the order 43, 41, 42, not in slot order.
        sViewsWithIds.put(R.id.textView23, 27);
        sViewsWithIds.put(R.id.textView24, 28);
        sViewsWithIds.put(R.id.textView25, 29);
        sViewsWithIds.put(R.id.textView27, 30);
        sViewsWithIds.put(R.id.textView28, 31);
        sViewsWithIds.put(R.id.textView29, 32);
        sViewsWithIds.put(R.id.textView30, 33);
        sViewsWithIds.put(R.id.textView31, 34);
        sViewsWithIds.put(R.id.textView32, 35);
        sViewsWithIds.put(R.id.textView33, 36);
        sViewsWithIds.put(R.id.textView35, 37);
        sViewsWithIds.put(R.id.textView36, 38);
        sViewsWithIds.put(R.id.textView37, 39);
        sViewsWithIds.put(R.id.sh_rg_limit_day, 40);
        sViewsWithIds.put(R.id.sh_rb_type_one_week, 41);
        sViewsWithIds.put(R.id.sh_rb_type_two_week, 42);
        sViewsWithIds.put(R.id.sh_rb_type_one_month, 43);
        sViewsWithIds.put(R.id.textView38, 44);
        sViewsWithIds.put(R.id.textView39, 45);
        sViewsWithIds.put(R.id.textView41, 46);
        sViewsWithIds.put(R.id.sh_tv_description_num, 47);
        sViewsWithIds.put(R.id.sh_tv_budget_title, 48);
        sViewsWithIds.put(R.id.sh_tv_budget_end, 49);
        sViewsWithIds.put(R.id.textView45, 50);
        sViewsWithIds.put(R.id.textView8, 51);
        sViewsWithIds.put(R.id.constraintLayout4, 52);
        // The cancel and confirm views sit in slots 53 and 54. This binding attaches no handlers
        // to them, so any click wiring must happen elsewhere.
        sViewsWithIds.put(R.id.sh_tv_publish_cancel, 53);
        sViewsWithIds.put(R.id.sh_tv_publish_confirm, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    // Inverse Binding Event Handlers: copy the edited text back into the view model
    private androidx.databinding.InverseBindingListener etBudgetPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the budget view's text changes, through the watcher installed in
        // executeBindings under bit 0x1000.
        @Override
        public void onChange() {
            // getTextString returns the view's current text as a String, so the field receives
            // exactly what is shown.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBudgetPrice);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            // Before setViewModel is called, mViewModel is null and edits are simply not stored
            // anywhere. They are not queued for a later view model.
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getBudget();
                if (field != null) {
                    // Setting the field notifies its observers, which reaches onFieldChange as
                    // local id 3 and sets bit 0x8. The rebind that follows writes the same text
                    // back, and TextViewBindingAdapter.setText returns early when the text is
                    // unchanged, so the round trip does not repeat endlessly.
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies address edits into viewModel.address. The resulting notification arrives as local id
     * 6 and sets bit 0x40, which makes executeBindings re-read the address.
     */
    private androidx.databinding.InverseBindingListener shEtAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shEtAddress);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getAddress();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies description edits into viewModel.cardDescription. The notification arrives as local
     * id 9 and sets bit 0x200.
     */
    private androidx.databinding.InverseBindingListener shEtCardDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shEtCardDescription);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getCardDescription();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies contact edits into viewModel.contactWay. The notification arrives as local id 0 and
     * sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener shEtContactwayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shEtContactway);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getContactWay();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies edits of the price view into viewModel.price. The notification arrives as local id 1
     * and sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener shEtPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shEtPrice);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getPrice();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies edits of the sell-price view into viewModel.sellPrice. The notification arrives as
     * local id 4 and sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener shEtSellpriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shEtSellprice);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getSellPrice();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies title edits into viewModel.title. The notification arrives as local id 5 and sets bit
     * 0x20.
     */
    private androidx.databinding.InverseBindingListener shEtTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shEtTitle);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getTitle();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * The date view's text goes into viewModel.happenTime, not into a field named after the view.
     * The notification arrives as local id 7 and sets bit 0x80.
     */
    private androidx.databinding.InverseBindingListener shTvDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shTvDate);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getHappenTime();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies the school name view's text into viewModel.schoolName whenever it changes, including
     * changes made in code and not by typing. The notification arrives as local id 10 and sets bit
     * 0x400.
     */
    private androidx.databinding.InverseBindingListener shTvSchoolNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shTvSchoolName);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getSchoolName();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies the title hint view's text into viewModel.titleHint. The notification arrives as
     * local id 2 and sets bit 0x4.
     */
    private androidx.databinding.InverseBindingListener shTvTitleHintandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shTvTitleHint);
            com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                me.hgj.mvvmhelper.core.databinding.StringObservableField field = viewModel.getTitleHint();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once and fills a 55-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ShPublisLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observable local fields, ids 0 to 10. This matches
     * the cases in onFieldChange and the bits 0x1 to 0x400 in the mask. The argument order below
     * must line up with the superclass constructor's parameters.
     */
    private ShPublisLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.EditText) bindings[10]
            , (com.ralrono.secondhand.databinding.ShToolbarLayoutBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioGroup) bindings[40]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[51]
            );
        // The ten bound views and the root were located through tags during mapBindings. Their
        // tags are cleared so that the tag slot no longer carries the binding marker.
        this.etBudgetPrice.setTag(null);
        // The root is kept in a local field because the superclass received slot 52, not slot 0,
        // as its ConstraintLayout.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.shEtAddress.setTag(null);
        this.shEtCardDescription.setTag(null);
        this.shEtContactway.setTag(null);
        this.shEtPrice.setTag(null);
        this.shEtSellprice.setTag(null);
        this.shEtTitle.setTag(null);
        this.shTvDate.setTag(null);
        this.shTvSchoolName.setTag(null);
        this.shTvTitleHint.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Must run last in the constructor: it needs include2 to be set, and it schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 alone is enough because every block in
                // executeBindings tests it. For example, 0x1000 & 0x1801 is not zero, so the
                // contact field is read. This bit is also the only trigger for installing the text
                // watchers.
                mDirtyFlags = 0x1000L;
        }
        // The toolbar binding keeps its own mask, so it has to be invalidated separately, or it
        // would keep stale values.
        include2.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because include2 guards its own mask.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows this
        // layout has no such variable. A value that is not an SHPublishViewModel fails at the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrono.secondhand.viewmodel.SHPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrono.secondhand.viewmodel.SHPublishViewModel ViewModel) {
        // Bit 0x800 is part of every field mask, for example 0x1802 for price. Replacing the view
        // model therefore re-reads all ten fields and moves each observer registration to the new
        // model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's own viewModel property, apart from the view rebind
        // requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar binding uses the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, or 8 for
        // include2. Returning true tells the base class that a rebind is needed. Unknown ids fall
        // through to false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactWay((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPrice((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelTitleHint((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelBudget((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelSellPrice((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelHappenTime((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 8 :
                return onChangeInclude2((com.ralrono.secondhand.databinding.ShToolbarLayoutBinding) object, fieldId);
            case 9 :
                return onChangeViewModelCardDescription((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelSchoolName((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. Notifications for any other property id are
     * ignored and return false, so they cause no rebind. The other StringObservableField handlers
     * below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelContactWay(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelContactWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which selects the price block (mask 0x1802) and the price setText in
     * executeBindings.
     */
    private boolean onChangeViewModelPrice(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the title hint field (mask 0x1804).
     */
    private boolean onChangeViewModelTitleHint(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelTitleHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the budget field (mask 0x1808). That mask covers both reading the budget
     * field and writing it to the budget view.
     */
    private boolean onChangeViewModelBudget(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelBudget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 for the sell price field (mask 0x1810).
     */
    private boolean onChangeViewModelSellPrice(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelSellPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20 for the title field (mask 0x1820).
     */
    private boolean onChangeViewModelTitle(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 for the address field (mask 0x1840).
     */
    private boolean onChangeViewModelAddress(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for the happenTime field, which feeds the date view (mask 0x1880).
     */
    private boolean onChangeViewModelHappenTime(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelHappenTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is tested by no mask in executeBindings, and the outer mask 0x1effL leaves out
     * exactly this bit. The toolbar is still rebound by the unconditional executeBindingsOn call
     * at the end.
     */
    private boolean onChangeInclude2(com.ralrono.secondhand.databinding.ShToolbarLayoutBinding Include2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200 for the card description field (mask 0x1a00).
     */
    private boolean onChangeViewModelCardDescription(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelCardDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400 for the school name field (mask 0x1c00).
     */
    private boolean onChangeViewModelSchoolName(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelSchoolName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives while the views
        // are being updated then sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. A value whose block is skipped stays null, but its setText
        // is guarded by the same mask, so a null from a skipped block never reaches a view.
        java.lang.String viewModelContactWayGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelContactWay = null;
        java.lang.String viewModelPriceGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelTitleHint = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelPrice = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelBudget = null;
        java.lang.String viewModelTitleHintGet = null;
        java.lang.String viewModelBudgetGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelSellPrice = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelTitle = null;
        // The view model is read once into a local, so every block in this pass sees the same
        // instance even if setViewModel runs concurrently.
        com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel = mViewModel;
        java.lang.String viewModelSellPriceGet = null;
        java.lang.String viewModelTitleGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelAddress = null;
        java.lang.String viewModelAddressGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelHappenTime = null;
        java.lang.String viewModelHappenTimeGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelCardDescription = null;
        java.lang.String viewModelCardDescriptionGet = null;
        java.lang.String viewModelSchoolNameGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelSchoolName = null;

        // 0x1effL is the union of all bits except 0x100 (include2). If only the toolbar changed,
        // no field of the view model is read.
        if ((dirtyFlags & 0x1effL) != 0) {


            // Each field mask combines three bits: its own, 0x800 (view model replaced) and 0x1000
            // (full rebind). For contact, 0x1 | 0x800 | 0x1000 = 0x1801.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactWay
                        ViewModelContactWay = viewModel.getContactWay();
                    }
                    // Runs even when the field is null, so an observer left on a previous view
                    // model's field is dropped. Local id 0 is what onFieldChange later receives
                    // for this field.
                    updateRegistration(0, ViewModelContactWay);


                    // A null field leaves the value null, and that null is what the matching
                    // setText pushes to the view.
                    if (ViewModelContactWay != null) {
                        // read viewModel.contactWay.get()
                        viewModelContactWayGet = ViewModelContactWay.get();
                    }
            }
            // Price mask 0x1802: its own bit 0x2 plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        ViewModelPrice = viewModel.getPrice();
                    }
                    // Registered under local id 1, which onFieldChange routes to
                    // onChangeViewModelPrice.
                    updateRegistration(1, ViewModelPrice);


                    if (ViewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = ViewModelPrice.get();
                    }
            }
            // Title hint mask 0x1804. The field is registered under local id 2.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleHint
                        ViewModelTitleHint = viewModel.getTitleHint();
                    }
                    updateRegistration(2, ViewModelTitleHint);


                    if (ViewModelTitleHint != null) {
                        // read viewModel.titleHint.get()
                        viewModelTitleHintGet = ViewModelTitleHint.get();
                    }
            }
            // Budget mask 0x1808. The field is registered under local id 3.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.budget
                        ViewModelBudget = viewModel.getBudget();
                    }
                    updateRegistration(3, ViewModelBudget);


                    if (ViewModelBudget != null) {
                        // read viewModel.budget.get()
                        viewModelBudgetGet = ViewModelBudget.get();
                    }
            }
            // Sell price mask 0x1810. The field is registered under local id 4.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sellPrice
                        ViewModelSellPrice = viewModel.getSellPrice();
                    }
                    updateRegistration(4, ViewModelSellPrice);


                    if (ViewModelSellPrice != null) {
                        // read viewModel.sellPrice.get()
                        viewModelSellPriceGet = ViewModelSellPrice.get();
                    }
            }
            // Title mask 0x1820. The field is registered under local id 5.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(5, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = ViewModelTitle.get();
                    }
            }
            // Address mask 0x1840. The field is registered under local id 6.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        ViewModelAddress = viewModel.getAddress();
                    }
                    updateRegistration(6, ViewModelAddress);


                    if (ViewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = ViewModelAddress.get();
                    }
            }
            // happenTime mask 0x1880. The field is registered under local id 7, and its value
            // later goes to the date view.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.happenTime
                        ViewModelHappenTime = viewModel.getHappenTime();
                    }
                    updateRegistration(7, ViewModelHappenTime);


                    if (ViewModelHappenTime != null) {
                        // read viewModel.happenTime.get()
                        viewModelHappenTimeGet = ViewModelHappenTime.get();
                    }
            }
            // Card description mask 0x1a00, built as 0x1000 | 0x800 | 0x200. It is registered
            // under local id 9 because id 8 belongs to include2.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardDescription
                        ViewModelCardDescription = viewModel.getCardDescription();
                    }
                    updateRegistration(9, ViewModelCardDescription);


                    if (ViewModelCardDescription != null) {
                        // read viewModel.cardDescription.get()
                        viewModelCardDescriptionGet = ViewModelCardDescription.get();
                    }
            }
            // School name mask 0x1c00, built as 0x1000 | 0x800 | 0x400. It is registered under
            // local id 10, the last of the 11 ids given to super.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.schoolName
                        ViewModelSchoolName = viewModel.getSchoolName();
                    }
                    updateRegistration(10, ViewModelSchoolName);


                    if (ViewModelSchoolName != null) {
                        // read viewModel.schoolName.get()
                        viewModelSchoolNameGet = ViewModelSchoolName.get();
                    }
            }
        }
        // Reading and writing use the same mask, so a view is written only in a pass where its
        // value was just read. TextViewBindingAdapter.setText skips the write when the text is
        // already equal, which keeps typing from being disturbed by the echo of its own edit.
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBudgetPrice, viewModelBudgetGet);
        }
        // Watchers are installed only on a full rebind, bit 0x1000. Setting a new view model with
        // bit 0x800 reuses the watchers already attached, since each listener reads mViewModel at
        // the moment it runs.
        if ((dirtyFlags & 0x1000L) != 0) {

            // The three nulls mean no before, on or after callbacks. Only the inverse listener
            // reacts to text changes, copying the text into the current view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBudgetPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBudgetPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shEtAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shEtAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shEtCardDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shEtCardDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shEtContactway, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shEtContactwayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shEtPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shEtPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shEtSellprice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shEtSellpriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shEtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shEtTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shTvDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shTvDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shTvSchoolName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shTvSchoolNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shTvTitleHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shTvTitleHintandroidTextAttrChanged);
        }
        // Address text is written only when bit 0x40, 0x800 or 0x1000 was set in this pass.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shEtAddress, viewModelAddressGet);
        }
        // Mask 0x1a00 matches the card description read block above.
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shEtCardDescription, viewModelCardDescriptionGet);
        }
        // Mask 0x1801 matches the contact read block above.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shEtContactway, viewModelContactWayGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shEtPrice, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shEtSellprice, viewModelSellPriceGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shEtTitle, viewModelTitleGet);
        }
        // The date view shows viewModel.happenTime.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shTvDate, viewModelHappenTimeGet);
        }
        // Mask 0x1c00 matches the school name read block above.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shTvSchoolName, viewModelSchoolNameGet);
        }
        // Mask 0x1804 matches the title hint read block above.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shTvTitleHint, viewModelTitleHintGet);
        }
        // Runs on every pass, whatever the mask. The toolbar binding checks its own mask, so this
        // is how changes flagged only by bit 0x100 reach it.
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactWay
        flag 1 (0x2L): viewModel.price
        flag 2 (0x4L): viewModel.titleHint
        flag 3 (0x8L): viewModel.budget
        flag 4 (0x10L): viewModel.sellPrice
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.address
        flag 7 (0x80L): viewModel.happenTime
        flag 8 (0x100L): include2
        flag 9 (0x200L): viewModel.cardDescription
        flag 10 (0x400L): viewModel.schoolName
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
