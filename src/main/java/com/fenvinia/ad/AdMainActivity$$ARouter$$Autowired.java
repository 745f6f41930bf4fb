/*
 * Fills AdMainActivity's three model fields from Serializable extras of its starting Intent, under
 * the keys "model", "dynamicModel" and "subjectModel".
 */
package com.fenvinia.ad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsModel;

public class AdMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AdMainActivity, or the cast throws. A missing extra leaves its field
    // null.
    AdMainActivity substitute = (AdMainActivity)target;
    substitute.mNewsModel = (NewsModel) substitute.getIntent().getSerializableExtra("model");
    substitute.mDynamicModel = (FriendModel) substitute.getIntent().getSerializableExtra("dynamicModel");
    substitute.mSubjectModel = (FriendModel.SubjectModel) substitute.getIntent().getSerializableExtra("subjectModel");
  }
}
