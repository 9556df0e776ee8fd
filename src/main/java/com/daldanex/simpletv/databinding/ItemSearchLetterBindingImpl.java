/*
 * Binds one key cell. The key string becomes the TextView text, is passed to BindingUtils for
 * focus handling and icon choice, and decides whether the text or the ImageView is shown. A click
 * on the root layout goes through mCallback4 to _internalCallbackOnClick, which passes the current
 * string to the listener when one is set. Neither variable is observed, so only the setters mark
 * mDirtyFlags; executeBindings takes and clears the flags under the lock and recomputes visibility
 * whenever the string changes. Bits above bit 2 are set only in the local copy of the flags, to
 * record which branch was taken.
 */
package com.daldanex.simpletv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldanex.simpletv.BR;

public class ItemSearchLetterBindingImpl extends ItemSearchLetterBinding implements com.daldanex.simpletv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ItemSearchLetterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, index 1 is the TextView and index 2
        // is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed: letter and listener are plain values, so
        // onFieldChange never gets an event to act on.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView36.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.daldanex.simpletv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2. On its own it lets the click listener be attached (mask 0x4), and
                // because it lies inside 0x5 it also forces the letter-dependent views to be
                // written on the first pass.
                mDirtyFlags = 0x4L;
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
        // 35: letter
        if (BR.letter == variableId) {
            setLetter((java.lang.String) variable);
        }
        // 37: listener
        else if (BR.listener == variableId) {
            setListener((com.daldanex.simpletv.interfaces.MainActivityListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLetter(@Nullable java.lang.String Letter) {
        this.mLetter = Letter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.letter);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.daldanex.simpletv.interfaces.MainActivityListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is not in any mask that executeBindings tests, so setting a listener
            // rewrites no view. The click handler reads mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there are no change events to map to flags.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a letter set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String letter = mLetter;
        boolean isClear = false;
        boolean isSpecialKey = false;
        com.daldanex.simpletv.interfaces.MainActivityListener listener = mListener;
        boolean letterEqualsBCKSP = false;
        int textViewVisibility = 0;
        int imageViewVisibility = 0;

        // 0x5 covers a new letter (0x1) and the initial pass (0x4); any other bits skip all the
        // letter work.
        if ((dirtyFlags & 0x5L) != 0) {



                // read letter == "BCKSP"
                letterEqualsBCKSP = (letter) == ("BCKSP");
            if((dirtyFlags & 0x5L) != 0) {
                if(letterEqualsBCKSP) {
                        // Bits 0x8 and 0x10 exist only in the local dirtyFlags and steer the tests
                        // below; mDirtyFlags never holds them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // read letter == "CLEAR" only when letter != "BCKSP"
        boolean letterEqualsCLEAR = ((dirtyFlags & 0x8L) != 0) && (letter) == ("CLEAR");
        // Example: for "BCKSP", isClear becomes true and 0x100 is set but 0x80 is not, so the
        // "SPACE" test below is skipped and isSpecialKey is true.
        if ((dirtyFlags & 0x5L) != 0) {
            if (letterEqualsBCKSP) {
                isClear = true;
            } else {
                isClear = letterEqualsCLEAR;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isClear) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // read letter == "SPACE" only when letter is neither "BCKSP" nor "CLEAR"
        boolean letterEqualsSPACE = ((dirtyFlags & 0x80L) != 0) && (letter) == ("SPACE");
        // isSpecialKey is true when isClear is true or when the "SPACE" test holds; it alone
        // drives both visibilities.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isClear) {
                isSpecialKey = true;
            } else {
                isSpecialKey = letterEqualsSPACE;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSpecialKey) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


            // special keys show an icon instead of text
            textViewVisibility = ((isSpecialKey) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // For an ordinary string such as "A", all three tests are false, so the TextView stays
            // VISIBLE and the ImageView is GONE.
            imageViewVisibility = ((isSpecialKey) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial pass, because mCallback4 never changes.
            this.layout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All writes here use the same letter and the visibilities computed above, so text,
            // icon and visibility change together.
            com.daldanex.simpletv.utils.BindingUtils.keyboardLeftFocus(this.layout, letter);
            this.mboundView2.setVisibility(imageViewVisibility);
            com.daldanex.simpletv.utils.BindingUtils.keyboardIcons(this.mboundView2, letter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, letter);
            this.textView36.setVisibility(textViewVisibility);
        }
    }
    /**
     * sourceId is not checked because mCallback4 is the only callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // letter
        java.lang.String letter = mLetter;
        // listener
        com.daldanex.simpletv.interfaces.MainActivityListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Passes the letter that is current at click time, which can be newer than the one
            // last drawn if a rebind is still pending.
            listener.keyboadLetterClicked(letter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): letter
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): letter != "BCKSP"
        flag 4 (0x10L): letter == "BCKSP"
        flag 5 (0x20L): not a special key
        flag 6 (0x40L): special key
        flag 7 (0x80L): letter is neither "BCKSP" nor "CLEAR"
        flag 8 (0x100L): letter is "BCKSP" or "CLEAR"
        flag 9 (0x200L): not a special key
        flag 10 (0x400L): special key
    flag mapping end*/
}
