/*
 * Exposes eleven views of the fragment_post_question layout as final fields: five text views, four
 * image views, an edit text and a recycler view. No bindable variables are declared, so the
 * binding acts only as a typed view holder. The static inflate and bind methods create the binding
 * or look it up.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alvotia.com.R;

public abstract class FragmentPostQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnImageChooser;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivArrowChapter;

  @NonNull
  public final ImageView ivArrowMarks;

  @NonNull
  public final ImageView ivArrowSubject;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * A subclass must pass views in this parameter order. Eight of them share TextView or ImageView
   * types, so a swapped pair would still compile.
   */
  protected FragmentPostQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnImageChooser, TextView btnSend, EditText etMessage, ImageView ivArrowChapter,
      ImageView ivArrowMarks, ImageView ivArrowSubject, ImageView ivBack, RecyclerView rvFiles,
      TextView tvChapterName, TextView tvMarks, TextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImageChooser = btnImageChooser;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivArrowChapter = ivArrowChapter;
    this.ivArrowMarks = ivArrowMarks;
    this.ivArrowSubject = ivArrowSubject;
    this.ivBack = ivBack;
    this.rvFiles = rvFiles;
    this.tvChapterName = tvChapterName;
    this.tvMarks = tvMarks;
    this.tvSubjectName = tvSubjectName;
  }

  @NonNull
  public static FragmentPostQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_post_question and returns the binding for its root, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentPostQuestionBinding>inflateInternal(inflater, R.layout.fragment_post_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a binding whose view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<FragmentPostQuestionBinding>inflateInternal(inflater, R.layout.fragment_post_question, null, false, component);
  }

  public static FragmentPostQuestionBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library result to this type. The view is expected to be the root of a
    // fragment_post_question layout.
    return (FragmentPostQuestionBinding)bind(component, view, R.layout.fragment_post_question);
  }
}
