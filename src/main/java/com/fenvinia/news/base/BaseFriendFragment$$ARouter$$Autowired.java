/*
 * Injects the "param" argument into BaseFriendFragment.friendModel when ARouter's inject is called
 * on the fragment.
 */
package com.fenvinia.news.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.news.model.FriendModel;

public class BaseFriendFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseFriendFragment substitute = (BaseFriendFragment)target;
    // Throws NullPointerException when the fragment has no arguments, and ClassCastException when
    // "param" holds something other than a FriendModel.
    substitute.friendModel = (FriendModel)substitute.getArguments().getSerializable("param");
  }
}
