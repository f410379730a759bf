/*
 * Resolves this module's eleven data-binding layouts to their binding classes, and back again. A
 * layout resource id is first turned into a local code 1–11 through layoutCodes. The root view's
 * tag is then checked against the single tag that layout accepts before the matching binding is
 * built. Ids outside this module give null, so the mappers listed by collectDependencies can
 * answer instead. LayoutTagMap runs the reverse way, from tag string to resource id, and BrIdNames
 * turns a bindable-property index into its name. All three tables are filled once in static
 * initializers and only read afterwards.
 */
package com.taltato.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signup.databinding.ConstraintRowBinding;
import app.signup.databinding.ConstraintRowBindingImpl;
import app.signup.databinding.CreatePasswordBinding;
import app.signup.databinding.FragmentSignupInputVerifyCodeBinding;
import app.signup.databinding.ProfileBindingImpl;
import app.signup.databinding.RecoverPasswordBindingImpl;
import app.signup.databinding.SignInFragmentBinding;
import app.signup.databinding.SignUpBinding;
import app.signup.databinding.UserCenterFrameBinding;
import app.signup.databinding.WelcomeBinding;
import databinding.WelcomePageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Key is an R.layout id and value is the local code used by the switch in getDataBinder.
   * SparseIntArray.get yields 0 for an absent key, so 0 is reserved to mean the layout does not
   * belong here.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(11);

  static {
    // Adding a layout takes three edits kept in step: an entry here with the next free code, a
    // case with that code in getDataBinder, and a tag entry in LayoutTagMap.
    layoutCodes.put(R.layout.activity_feedback, 1);
    layoutCodes.put(R.layout.activity_profile, 2);
    layoutCodes.put(R.layout.activity_user_center, 3);
    layoutCodes.put(R.layout.feedback_policy_view, 4);
    layoutCodes.put(R.layout.fragment_forgot_password, 5);
    layoutCodes.put(R.layout.fragment_login_input_email, 6);
    layoutCodes.put(R.layout.fragment_reset_password_result, 7);
    layoutCodes.put(R.layout.fragment_signup_input_email, 8);
    layoutCodes.put(R.layout.fragment_signup_input_password, 9);
    layoutCodes.put(R.layout.fragment_signup_input_verify_code, 10);
    layoutCodes.put(R.layout.welcome_page, 11);
  }

  /**
   * Supplies the mappers of the modules this one builds on, including com.taltato.util, so a
   * layout id missing from layoutCodes can be resolved by one of them. A new list of new instances
   * is created on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltato.database.DataBinderMapperImpl());
    result.add(new com.taltato.firebase.DataBinderMapperImpl());
    result.add(new com.taltato.log.DataBinderMapperImpl());
    result.add(new com.taltato.network.DataBinderMapperImpl());
    result.add(new com.taltato.protocol.DataBinderMapperImpl());
    result.add(new com.taltato.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not in
   * layoutCodes. It throws when the root view has no tag, or a tag other than the expected one, so
   * a mismatched view fails here instead of being bound as the wrong layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // 0 means the id is unknown here; skipping to the final return null lets another mapper try
    // it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Tags have the form layout/<name>_0. equals is called on the literal, so a non-String
          // tag simply fails the match and reaches the exception.
          if("layout/activity_feedback_0".equals(tag)) {
            return new ConstraintRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.activity_profile gives code 2 at this switch, and a root
        // tagged layout/activity_profile_0 yields a ProfileBindingImpl.
        case  2: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_user_center_0".equals(tag)) {
            return new UserCenterFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/feedback_policy_view_0".equals(tag)) {
            return new ConstraintRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_policy_view is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_forgot_password_0".equals(tag)) {
            return new RecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_login_input_email_0".equals(tag)) {
            return new SignInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_input_email is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_reset_password_result_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_result is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_signup_input_email_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_input_email is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_signup_input_password_0".equals(tag)) {
            return new CreatePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_input_password is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_signup_input_verify_code_0".equals(tag)) {
            return new FragmentSignupInputVerifyCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_input_verify_code is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/welcome_page_0".equals(tag)) {
            return new WelcomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutCodes; every known code either returns or throws above.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. Null tags and tags not in LayoutTagMap both
   * give 0, the same value layoutCodes uses for an id that is not handled here.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root form. Null or empty arrays give null. For a known layout only the first view's tag
   * is checked, and the result is still null because none of this module's layouts has a case
   * here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the property name for a bindable index, or null when the index is not in BrIdNames.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Tag-to-id table behind getLayoutId; its keys are the same strings compared in getDataBinder.
   */
  public static final class LayoutTagMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      layoutIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
      layoutIds.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutIds.put("layout/activity_user_center_0", R.layout.activity_user_center);
      layoutIds.put("layout/feedback_policy_view_0", R.layout.feedback_policy_view);
      layoutIds.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      layoutIds.put("layout/fragment_login_input_email_0", R.layout.fragment_login_input_email);
      layoutIds.put("layout/fragment_reset_password_result_0", R.layout.fragment_reset_password_result);
      layoutIds.put("layout/fragment_signup_input_email_0", R.layout.fragment_signup_input_email);
      layoutIds.put("layout/fragment_signup_input_password_0", R.layout.fragment_signup_input_password);
      layoutIds.put("layout/fragment_signup_input_verify_code_0", R.layout.fragment_signup_input_verify_code);
      layoutIds.put("layout/welcome_page_0", R.layout.welcome_page);
    }
  }

  /**
   * Index-to-name table for convertBrIdToString. Index 0, _all, comes first, and the remaining
   * names follow alphabetical order, which fixes their indices.
   */
  public static final class BrIdNames {

    public static final SparseArray<String> names = new SparseArray<String>(7);

    static {
      names.put(0, "_all");
      names.put(1, "configurationChanged");
      names.put(2, "content");
      names.put(3, "data");
      names.put(4, "eventHandler");
      names.put(5, "userViewModel");
      names.put(6, "viewModel");
    }
  }
}
