/*
 * Maps each of 124 layouts to the binding class that wraps a view inflated from it, and answers
 * the reverse lookups the data binding library asks of a mapper. A layout id is first turned into
 * a dense internal id from 1 to 124 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits
 * that range into blocks of 50 and passes the id to one of three switch helpers, which check the
 * root view's tag before they construct the binding. getLayoutId and convertBrIdToString read two
 * tables held in nested classes that are filled on first use, and collectDependencies returns five
 * further mappers. Every table is filled once in a static initializer, and this class only reads
 * it afterwards.
 */
package com.fenvinia.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.databinding.ActivityCommentChildBindingImpl;
import com.fenvinia.news.databinding.ActivityCommentListBindingImpl;
import com.fenvinia.news.databinding.ActivityContainerDetailsBindingImpl;
import com.fenvinia.news.databinding.ActivityFriendChildBindingImpl;
import com.fenvinia.news.databinding.ActivityFriendDetailsBindingImpl;
import com.fenvinia.news.databinding.ActivityFriendSubjectDetailsBindingImpl;
import com.fenvinia.news.databinding.ActivityMusicListBindingImpl;
import com.fenvinia.news.databinding.ActivityMyPublishBindingImpl;
import com.fenvinia.news.databinding.ActivityNewsDetailsBindingImpl;
import com.fenvinia.news.databinding.ActivityPersonLayoutBindingImpl;
import com.fenvinia.news.databinding.ActivityPrettyPicturesUpLoadBindingImpl;
import com.fenvinia.news.databinding.ActivityReportListBindingImpl;
import com.fenvinia.news.databinding.ActivitySearchDetailsBindingImpl;
import com.fenvinia.news.databinding.CommentButtonLayoutBindingImpl;
import com.fenvinia.news.databinding.CommentButtonMessageLayoutBindingImpl;
import com.fenvinia.news.databinding.FeedbackImageBindingImpl;
import com.fenvinia.news.databinding.FeedbackItemBindingImpl;
import com.fenvinia.news.databinding.FragmentActivityListMoreLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentAudioDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentAudioListBindingImpl;
import com.fenvinia.news.databinding.FragmentAudioMoreListBindingImpl;
import com.fenvinia.news.databinding.FragmentAudioRecommendListBindingImpl;
import com.fenvinia.news.databinding.FragmentAudioShowListBindingImpl;
import com.fenvinia.news.databinding.FragmentAudioVideoColumnBindingImpl;
import com.fenvinia.news.databinding.FragmentBusinessListBindingImpl;
import com.fenvinia.news.databinding.FragmentCertListBindingImpl;
import com.fenvinia.news.databinding.FragmentCitySwitchListBindingImpl;
import com.fenvinia.news.databinding.FragmentCollectActivityDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentColumnManagerLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentColumnMoreNewsListBindingImpl;
import com.fenvinia.news.databinding.FragmentCommentBindingImpl;
import com.fenvinia.news.databinding.FragmentDetailH5LayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentEPaiColumnBindingImpl;
import com.fenvinia.news.databinding.FragmentFeedbackBindingImpl;
import com.fenvinia.news.databinding.FragmentFollowTabBindingImpl;
import com.fenvinia.news.databinding.FragmentFriendDynamicSearchListBindingImpl;
import com.fenvinia.news.databinding.FragmentFriendLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentFriendRecommendListBindingImpl;
import com.fenvinia.news.databinding.FragmentFriendRecommendMoreListBindingImpl;
import com.fenvinia.news.databinding.FragmentFriendSubjectDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentFriendSubjectListBindingImpl;
import com.fenvinia.news.databinding.FragmentFriendSubjectSearchListBindingImpl;
import com.fenvinia.news.databinding.FragmentInviteCodeLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentLiveDetailAboutLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentLiveDetailChatLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentLiveDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentLiveDetailRoomLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentLiveSubscribedListBindingImpl;
import com.fenvinia.news.databinding.FragmentLiveVideoListBindingImpl;
import com.fenvinia.news.databinding.FragmentMessageToolsDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentModifyPasswordBycodeBindingImpl;
import com.fenvinia.news.databinding.FragmentMoreCategoriesLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentMyActivityListBindingImpl;
import com.fenvinia.news.databinding.FragmentMyCertBindingImpl;
import com.fenvinia.news.databinding.FragmentMyCollectListBindingImpl;
import com.fenvinia.news.databinding.FragmentNewsColumnBindingImpl;
import com.fenvinia.news.databinding.FragmentNewsListBindingImpl;
import com.fenvinia.news.databinding.FragmentNewsPhotoListBindingImpl;
import com.fenvinia.news.databinding.FragmentNewsShotListBindingImpl;
import com.fenvinia.news.databinding.FragmentOneKeyLoginBindingImpl;
import com.fenvinia.news.databinding.FragmentOriginalListBindingImpl;
import com.fenvinia.news.databinding.FragmentPaikeDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentPhotoDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentReadNewsPaperBindingImpl;
import com.fenvinia.news.databinding.FragmentSearchDynmaicLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentSearchLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentSearchReporterLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentServiceBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingAboutBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingBarBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingBingPhoneBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingCollectionBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingFollowBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingFollowSubjectBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingLoginBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingMessageBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingMessageDetailBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingReporterListBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingUserInfoBindingImpl;
import com.fenvinia.news.databinding.FragmentSettingUserSecurityBindingImpl;
import com.fenvinia.news.databinding.FragmentSignBindingImpl;
import com.fenvinia.news.databinding.FragmentSpecialDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentSpecialListBindingImpl;
import com.fenvinia.news.databinding.FragmentSubjectSearchLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentSubscribeLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentSubscriptionChannelLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentSystemConsoleBindingImpl;
import com.fenvinia.news.databinding.FragmentTabActivityBindingImpl;
import com.fenvinia.news.databinding.FragmentTabGovernmentAffairsBindingImpl;
import com.fenvinia.news.databinding.FragmentTabLocalBindingImpl;
import com.fenvinia.news.databinding.FragmentTabMySettingBindingImpl;
import com.fenvinia.news.databinding.FragmentTabServiceBindingImpl;
import com.fenvinia.news.databinding.FragmentTabVideoBindingImpl;
import com.fenvinia.news.databinding.FragmentToolsDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentToolsFriendLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentVideoDetailLayoutBindingImpl;
import com.fenvinia.news.databinding.FragmentWebViewLayoutBindingImpl;
import com.fenvinia.news.databinding.LayoutAudioBindingImpl;
import com.fenvinia.news.databinding.LayoutBarBindingImpl;
import com.fenvinia.news.databinding.LayoutBarBlackBindingImpl;
import com.fenvinia.news.databinding.LayoutBarMusicListBindingImpl;
import com.fenvinia.news.databinding.LayoutNoDataCommentListBindingImpl;
import com.fenvinia.news.databinding.LayoutServiceRowBindingImpl;
import com.fenvinia.news.databinding.LayoutSoundBindingImpl;
import com.fenvinia.news.databinding.LoadingFollowNoDataBindingImpl;
import com.fenvinia.news.databinding.LoadingNoDataListBindingImpl;
import com.fenvinia.news.databinding.MusicDatailItemReportNewBindingImpl;
import com.fenvinia.news.databinding.MyUserItemDiscussBindingImpl;
import com.fenvinia.news.databinding.NewDetailItemShowBindingImpl;
import com.fenvinia.news.databinding.NewsDatailItemChatBindingImpl;
import com.fenvinia.news.databinding.NewsDatailItemHotDiscussBindingImpl;
import com.fenvinia.news.databinding.NewsDatailItemReportBindingImpl;
import com.fenvinia.news.databinding.NewsDetailItemRoomBindingImpl;
import com.fenvinia.news.databinding.NewsListItemAudioBindingImpl;
import com.fenvinia.news.databinding.NewsListItemSingleVideoBindingImpl;
import com.fenvinia.news.databinding.NewsListItemVideoBindingImpl;
import com.fenvinia.news.databinding.PublishImageItemBindingImpl;
import com.fenvinia.news.databinding.ServiceItemBindingImpl;
import com.fenvinia.news.databinding.SignItemBindingImpl;
import com.fenvinia.news.databinding.SignItemHeaderBindingImpl;
import com.fenvinia.news.databinding.SubscribeSearchLayoutBindingImpl;
import com.fenvinia.news.databinding.UserLoginPhoneCodeBindingImpl;
import com.fenvinia.news.databinding.UserRegisterPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every method reads the static tables and separate instances give
 * identical answers. Each public method overrides DataBinderMapper. Null, or 0 from getLayoutId,
 * is how this class reports that a layout, tag or id is not among its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 124 with no gaps, in the alphabetical order of the layout names. 0
   * is left out on purpose: SparseIntArray.get returns 0 for a key it lacks, and getDataBinder
   * reads any value that is not greater than 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYCOMMENTCHILD = 1;

  /**
   * Ids 1 to 50 form block 0, which internalGetViewDataBinding0 handles. For this id,
   * getDataBinder computes (2 - 1) / 50 = 0 with integer division.
   */
  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 2;

  /**
   * Each value appears three times: as a constant here, as the value of a put in the static block,
   * and as a case label in exactly one helper. All three must agree, or a layout either goes
   * unmatched or is sent to a helper that lacks its case.
   */
  private static final int LAYOUT_ACTIVITYCONTAINERDETAILS = 3;

  private static final int LAYOUT_ACTIVITYFRIENDCHILD = 4;

  private static final int LAYOUT_ACTIVITYFRIENDDETAILS = 5;

  private static final int LAYOUT_ACTIVITYFRIENDSUBJECTDETAILS = 6;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 7;

  private static final int LAYOUT_ACTIVITYMYPUBLISH = 8;

  /**
   * Worked dispatch example: 9 gives (9 - 1) / 50 = 0, so getDataBinder calls
   * internalGetViewDataBinding0, and its switch selects the activity_news_details case.
   */
  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 9;

  private static final int LAYOUT_ACTIVITYPERSONLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYPRETTYPICTURESUPLOAD = 11;

  private static final int LAYOUT_ACTIVITYREPORTLIST = 12;

  private static final int LAYOUT_ACTIVITYSEARCHDETAILS = 13;

  private static final int LAYOUT_COMMENTBUTTONLAYOUT = 14;

  private static final int LAYOUT_COMMENTBUTTONMESSAGELAYOUT = 15;

  private static final int LAYOUT_FEEDBACKIMAGE = 16;

  private static final int LAYOUT_FEEDBACKITEM = 17;

  private static final int LAYOUT_FRAGMENTACTIVITYLISTMORELAYOUT = 18;

  private static final int LAYOUT_FRAGMENTAUDIODETAILLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTAUDIOLIST = 20;

  private static final int LAYOUT_FRAGMENTAUDIOMORELIST = 21;

  private static final int LAYOUT_FRAGMENTAUDIORECOMMENDLIST = 22;

  private static final int LAYOUT_FRAGMENTAUDIOSHOWLIST = 23;

  private static final int LAYOUT_FRAGMENTAUDIOVIDEOCOLUMN = 24;

  private static final int LAYOUT_FRAGMENTBUSINESSLIST = 25;

  private static final int LAYOUT_FRAGMENTCERTLIST = 26;

  private static final int LAYOUT_FRAGMENTCITYSWITCHLIST = 27;

  private static final int LAYOUT_FRAGMENTCOLLECTACTIVITYDETAILLAYOUT = 28;

  private static final int LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTCOLUMNMORENEWSLIST = 30;

  /**
   * Inserting a new layout alphabetically before this one would shift this id and every later one
   * up by one. Ids next to a block edge would then cross into the next block, and their cases
   * would have to move to the other helper.
   */
  private static final int LAYOUT_FRAGMENTCOMMENT = 31;

  private static final int LAYOUT_FRAGMENTDETAILH5LAYOUT = 32;

  private static final int LAYOUT_FRAGMENTDETAILLAYOUT = 33;

  private static final int LAYOUT_FRAGMENTEPAICOLUMN = 34;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 35;

  private static final int LAYOUT_FRAGMENTFOLLOWTAB = 36;

  private static final int LAYOUT_FRAGMENTFRIENDDYNAMICSEARCHLIST = 37;

  private static final int LAYOUT_FRAGMENTFRIENDLAYOUT = 38;

  private static final int LAYOUT_FRAGMENTFRIENDRECOMMENDLIST = 39;

  private static final int LAYOUT_FRAGMENTFRIENDRECOMMENDMORELIST = 40;

  private static final int LAYOUT_FRAGMENTFRIENDSUBJECTDETAILLAYOUT = 41;

  private static final int LAYOUT_FRAGMENTFRIENDSUBJECTLIST = 42;

  private static final int LAYOUT_FRAGMENTFRIENDSUBJECTSEARCHLIST = 43;

  private static final int LAYOUT_FRAGMENTINVITECODELAYOUT = 44;

  private static final int LAYOUT_FRAGMENTLIVEDETAILABOUTLAYOUT = 45;

  private static final int LAYOUT_FRAGMENTLIVEDETAILCHATLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTLIVEDETAILLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTLIVEDETAILROOMLAYOUT = 48;

  private static final int LAYOUT_FRAGMENTLIVESUBSCRIBEDLIST = 49;

  /**
   * Last id in block 0: (50 - 1) / 50 = 0, so it still belongs to internalGetViewDataBinding0,
   * whose final case handles it.
   */
  private static final int LAYOUT_FRAGMENTLIVEVIDEOLIST = 50;

  /**
   * First id in block 1: (51 - 1) / 50 = 1. The subtraction of 1 is what makes the blocks 1–50,
   * 51–100 and 101–124. Without it, 50 would divide to 1 and land in the wrong helper.
   */
  private static final int LAYOUT_FRAGMENTMESSAGETOOLSDETAILLAYOUT = 51;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORDBYCODE = 52;

  private static final int LAYOUT_FRAGMENTMORECATEGORIESLAYOUT = 53;

  private static final int LAYOUT_FRAGMENTMYACTIVITYLIST = 54;

  private static final int LAYOUT_FRAGMENTMYCERT = 55;

  private static final int LAYOUT_FRAGMENTMYCOLLECTLIST = 56;

  private static final int LAYOUT_FRAGMENTNEWSCOLUMN = 57;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 58;

  private static final int LAYOUT_FRAGMENTNEWSPHOTOLIST = 59;

  private static final int LAYOUT_FRAGMENTNEWSSHOTLIST = 60;

  private static final int LAYOUT_FRAGMENTONEKEYLOGIN = 61;

  private static final int LAYOUT_FRAGMENTORIGINALLIST = 62;

  private static final int LAYOUT_FRAGMENTPAIKEDETAILLAYOUT = 63;

  private static final int LAYOUT_FRAGMENTPHOTODETAILLAYOUT = 64;

  private static final int LAYOUT_FRAGMENTREADNEWSPAPER = 65;

  private static final int LAYOUT_FRAGMENTSEARCHDYNMAICLAYOUT = 66;

  private static final int LAYOUT_FRAGMENTSEARCHLAYOUT = 67;

  private static final int LAYOUT_FRAGMENTSEARCHREPORTERLAYOUT = 68;

  private static final int LAYOUT_FRAGMENTSERVICE = 69;

  private static final int LAYOUT_FRAGMENTSETTINGABOUT = 70;

  private static final int LAYOUT_FRAGMENTSETTINGBAR = 71;

  private static final int LAYOUT_FRAGMENTSETTINGBINGPHONE = 72;

  private static final int LAYOUT_FRAGMENTSETTINGCOLLECTION = 73;

  private static final int LAYOUT_FRAGMENTSETTINGFOLLOW = 74;

  private static final int LAYOUT_FRAGMENTSETTINGFOLLOWSUBJECT = 75;

  /**
   * Mid-block example: 76 gives (76 - 1) / 50 = 1, so getDataBinder routes this id to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSETTINGLOGIN = 76;

  private static final int LAYOUT_FRAGMENTSETTINGMESSAGE = 77;

  private static final int LAYOUT_FRAGMENTSETTINGMESSAGEDETAIL = 78;

  private static final int LAYOUT_FRAGMENTSETTINGREPORTERLIST = 79;

  private static final int LAYOUT_FRAGMENTSETTINGUSERINFO = 80;

  private static final int LAYOUT_FRAGMENTSETTINGUSERSECURITY = 81;

  private static final int LAYOUT_FRAGMENTSIGN = 82;

  private static final int LAYOUT_FRAGMENTSPECIALDETAILLAYOUT = 83;

  private static final int LAYOUT_FRAGMENTSPECIALLIST = 84;

  private static final int LAYOUT_FRAGMENTSUBJECTSEARCHLAYOUT = 85;

  private static final int LAYOUT_FRAGMENTSUBSCRIBELAYOUT = 86;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCHANNELLAYOUT = 87;

  private static final int LAYOUT_FRAGMENTSYSTEMCONSOLE = 88;

  private static final int LAYOUT_FRAGMENTTABACTIVITY = 89;

  private static final int LAYOUT_FRAGMENTTABGOVERNMENTAFFAIRS = 90;

  private static final int LAYOUT_FRAGMENTTABLOCAL = 91;

  private static final int LAYOUT_FRAGMENTTABMYSETTING = 92;

  private static final int LAYOUT_FRAGMENTTABSERVICE = 93;

  private static final int LAYOUT_FRAGMENTTABVIDEO = 94;

  private static final int LAYOUT_FRAGMENTTOOLSDETAILLAYOUT = 95;

  private static final int LAYOUT_FRAGMENTTOOLSFRIENDLAYOUT = 96;

  private static final int LAYOUT_FRAGMENTVIDEODETAILLAYOUT = 97;

  private static final int LAYOUT_FRAGMENTWEBVIEWLAYOUT = 98;

  /**
   * Although its name starts like the three ids that follow, this id (99) sits in block 1, while
   * layout_bar_black and layout_bar_music_list sit in block 2.
   */
  private static final int LAYOUT_LAYOUTAUDIO = 99;

  /**
   * Last id in block 1: (100 - 1) / 50 = 1. By contrast, 100 / 50 would be 2, which is another
   * reason the dispatcher subtracts 1 first.
   */
  private static final int LAYOUT_LAYOUTBAR = 100;

  /**
   * First id in block 2: (101 - 1) / 50 = 2, so getDataBinder routes it to
   * internalGetViewDataBinding2, along with every id up to 124.
   */
  private static final int LAYOUT_LAYOUTBARBLACK = 101;

  private static final int LAYOUT_LAYOUTBARMUSICLIST = 102;

  private static final int LAYOUT_LAYOUTNODATACOMMENTLIST = 103;

  private static final int LAYOUT_LAYOUTSERVICEROW = 104;

  private static final int LAYOUT_LAYOUTSOUND = 105;

  private static final int LAYOUT_LOADINGFOLLOWNODATA = 106;

  private static final int LAYOUT_LOADINGNODATALIST = 107;

  private static final int LAYOUT_MUSICDATAILITEMREPORTNEW = 108;

  private static final int LAYOUT_MYUSERITEMDISCUSS = 109;

  private static final int LAYOUT_NEWDETAILITEMSHOW = 110;

  private static final int LAYOUT_NEWSDATAILITEMCHAT = 111;

  private static final int LAYOUT_NEWSDATAILITEMHOTDISCUSS = 112;

  private static final int LAYOUT_NEWSDATAILITEMREPORT = 113;

  private static final int LAYOUT_NEWSDETAILITEMROOM = 114;

  private static final int LAYOUT_NEWSLISTITEMAUDIO = 115;

  private static final int LAYOUT_NEWSLISTITEMSINGLEVIDEO = 116;

  private static final int LAYOUT_NEWSLISTITEMVIDEO = 117;

  private static final int LAYOUT_PUBLISHIMAGEITEM = 118;

  private static final int LAYOUT_SERVICEITEM = 119;

  private static final int LAYOUT_SIGNITEM = 120;

  private static final int LAYOUT_SIGNITEMHEADER = 121;

  private static final int LAYOUT_SUBSCRIBESEARCHLAYOUT = 122;

  private static final int LAYOUT_USERLOGINPHONECODE = 123;

  /**
   * Highest id: (124 - 1) / 50 = 2. An id of 151 or more would give block 3, for which
   * getDataBinder's switch has no case, so such a layout would fall through to return null.
   */
  private static final int LAYOUT_USERREGISTERPHONE = 124;

  /**
   * Keys are the layout ids passed to getDataBinder, and values are the internal ids above. The
   * initial capacity of 124 equals the number of puts in the static block, so the arrays are sized
   * once for the full table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. A layout with a case below but no put here would still get null from
    // getDataBinder, because the lookup would yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_child, LAYOUT_ACTIVITYCOMMENTCHILD);
    // SparseIntArray.put replaces any earlier value stored for the same key, so each layout id
    // must appear once for its internal id to be the one read back.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container_details, LAYOUT_ACTIVITYCONTAINERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_child, LAYOUT_ACTIVITYFRIENDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_details, LAYOUT_ACTIVITYFRIENDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_subject_details, LAYOUT_ACTIVITYFRIENDSUBJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_publish, LAYOUT_ACTIVITYMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_layout, LAYOUT_ACTIVITYPERSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pretty_pictures_up_load, LAYOUT_ACTIVITYPRETTYPICTURESUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_list, LAYOUT_ACTIVITYREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_details, LAYOUT_ACTIVITYSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_button_layout, LAYOUT_COMMENTBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_button_message_layout, LAYOUT_COMMENTBUTTONMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_image, LAYOUT_FEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_item, LAYOUT_FEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_list_more_layout, LAYOUT_FRAGMENTACTIVITYLISTMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_detail_layout, LAYOUT_FRAGMENTAUDIODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_list, LAYOUT_FRAGMENTAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_more_list, LAYOUT_FRAGMENTAUDIOMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_recommend_list, LAYOUT_FRAGMENTAUDIORECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_show_list, LAYOUT_FRAGMENTAUDIOSHOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_video_column, LAYOUT_FRAGMENTAUDIOVIDEOCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_list, LAYOUT_FRAGMENTBUSINESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cert_list, LAYOUT_FRAGMENTCERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_switch_list, LAYOUT_FRAGMENTCITYSWITCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_activity_detail_layout, LAYOUT_FRAGMENTCOLLECTACTIVITYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_column_manager_layout, LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_column_more_news_list, LAYOUT_FRAGMENTCOLUMNMORENEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_h5_layout, LAYOUT_FRAGMENTDETAILH5LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_layout, LAYOUT_FRAGMENTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_pai_column, LAYOUT_FRAGMENTEPAICOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_tab, LAYOUT_FRAGMENTFOLLOWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_dynamic_search_list, LAYOUT_FRAGMENTFRIENDDYNAMICSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_layout, LAYOUT_FRAGMENTFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_recommend_list, LAYOUT_FRAGMENTFRIENDRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_recommend_more_list, LAYOUT_FRAGMENTFRIENDRECOMMENDMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_subject_detail_layout, LAYOUT_FRAGMENTFRIENDSUBJECTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_subject_list, LAYOUT_FRAGMENTFRIENDSUBJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_subject_search_list, LAYOUT_FRAGMENTFRIENDSUBJECTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_code_layout, LAYOUT_FRAGMENTINVITECODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_about_layout, LAYOUT_FRAGMENTLIVEDETAILABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_chat_layout, LAYOUT_FRAGMENTLIVEDETAILCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_layout, LAYOUT_FRAGMENTLIVEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail_room_layout, LAYOUT_FRAGMENTLIVEDETAILROOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_subscribed_list, LAYOUT_FRAGMENTLIVESUBSCRIBEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_video_list, LAYOUT_FRAGMENTLIVEVIDEOLIST);
    // From here on the values belong to block 1, ids 51 to 100, whose cases are in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_tools_detail_layout, LAYOUT_FRAGMENTMESSAGETOOLSDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password_bycode, LAYOUT_FRAGMENTMODIFYPASSWORDBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_categories_layout, LAYOUT_FRAGMENTMORECATEGORIESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_activity_list, LAYOUT_FRAGMENTMYACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_cert, LAYOUT_FRAGMENTMYCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collect_list, LAYOUT_FRAGMENTMYCOLLECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_column, LAYOUT_FRAGMENTNEWSCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_photo_list, LAYOUT_FRAGMENTNEWSPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_shot_list, LAYOUT_FRAGMENTNEWSSHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_key_login, LAYOUT_FRAGMENTONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_original_list, LAYOUT_FRAGMENTORIGINALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paike_detail_layout, LAYOUT_FRAGMENTPAIKEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_detail_layout, LAYOUT_FRAGMENTPHOTODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_news_paper, LAYOUT_FRAGMENTREADNEWSPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_dynmaic_layout, LAYOUT_FRAGMENTSEARCHDYNMAICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_layout, LAYOUT_FRAGMENTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_reporter_layout, LAYOUT_FRAGMENTSEARCHREPORTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_about, LAYOUT_FRAGMENTSETTINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_bar, LAYOUT_FRAGMENTSETTINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_bing_phone, LAYOUT_FRAGMENTSETTINGBINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_collection, LAYOUT_FRAGMENTSETTINGCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_follow, LAYOUT_FRAGMENTSETTINGFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_follow_subject, LAYOUT_FRAGMENTSETTINGFOLLOWSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_login, LAYOUT_FRAGMENTSETTINGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_message, LAYOUT_FRAGMENTSETTINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_message_detail, LAYOUT_FRAGMENTSETTINGMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_reporter_list, LAYOUT_FRAGMENTSETTINGREPORTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_info, LAYOUT_FRAGMENTSETTINGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_security, LAYOUT_FRAGMENTSETTINGUSERSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign, LAYOUT_FRAGMENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_detail_layout, LAYOUT_FRAGMENTSPECIALDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_list, LAYOUT_FRAGMENTSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_search_layout, LAYOUT_FRAGMENTSUBJECTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_layout, LAYOUT_FRAGMENTSUBSCRIBELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_channel_layout, LAYOUT_FRAGMENTSUBSCRIPTIONCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_console, LAYOUT_FRAGMENTSYSTEMCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_activity, LAYOUT_FRAGMENTTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_government_affairs, LAYOUT_FRAGMENTTABGOVERNMENTAFFAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_local, LAYOUT_FRAGMENTTABLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_my_setting, LAYOUT_FRAGMENTTABMYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_service, LAYOUT_FRAGMENTTABSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_video, LAYOUT_FRAGMENTTABVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_detail_layout, LAYOUT_FRAGMENTTOOLSDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_friend_layout, LAYOUT_FRAGMENTTOOLSFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail_layout, LAYOUT_FRAGMENTVIDEODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_layout, LAYOUT_FRAGMENTWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio, LAYOUT_LAYOUTAUDIO);
    // Last entry for block 1 (internal id 100). The next put starts block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar, LAYOUT_LAYOUTBAR);
    // Block 2 starts here. Its 24 internal ids, 101 to 124, are all handled by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_black, LAYOUT_LAYOUTBARBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_music_list, LAYOUT_LAYOUTBARMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data_comment_list, LAYOUT_LAYOUTNODATACOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_row, LAYOUT_LAYOUTSERVICEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sound, LAYOUT_LAYOUTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_follow_no_data, LAYOUT_LOADINGFOLLOWNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_no_data_list, LAYOUT_LOADINGNODATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_datail_item_report_new, LAYOUT_MUSICDATAILITEMREPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_user_item_discuss, LAYOUT_MYUSERITEMDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_detail_item_show, LAYOUT_NEWDETAILITEMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_datail_item_chat, LAYOUT_NEWSDATAILITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_datail_item_hot_discuss, LAYOUT_NEWSDATAILITEMHOTDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_datail_item_report, LAYOUT_NEWSDATAILITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_item_room, LAYOUT_NEWSDETAILITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_audio, LAYOUT_NEWSLISTITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_single_video, LAYOUT_NEWSLISTITEMSINGLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_video, LAYOUT_NEWSLISTITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_image_item, LAYOUT_PUBLISHIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item, LAYOUT_SERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_item, LAYOUT_SIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_item_header, LAYOUT_SIGNITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_search_layout, LAYOUT_SUBSCRIBESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_login_phone_code, LAYOUT_USERLOGINPHONECODE);
    // Final put: layout_ids and internal values now hold 124 pairs, matching the capacity given
    // when the array was created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_register_phone, LAYOUT_USERREGISTERPHONE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string for its
   * layout's root view and constructs a new binding from the component and view. Any other tag
   * throws IllegalArgumentException. The method caches nothing, so every call yields a fresh
   * binding object.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id, not the layout id, so the case labels form the dense range 1 to
    // 50 rather than scattered resource values.
    switch(internalId) {
      // Internal id 1, reached after getDataBinder computes (1 - 1) / 50 = 0. Each case follows
      // the same shape: an exact tag check, then either construction or an exception.
      case  LAYOUT_ACTIVITYCOMMENTCHILD: {
        // The literal sits on the left of equals, so the check works for a tag of any type. A
        // non-String tag simply fails to match, and getDataBinder has already rejected a null tag.
        if ("layout/activity_comment_child_0".equals(tag)) {
          // The component and the root view are passed through unchanged. What the binding does
          // with them is up to its own constructor.
          return new ActivityCommentChildBindingImpl(component, view);
        }
        // Reached when the view belongs to this layout id but carries a different tag. The message
        // appends the received tag through string concatenation, so its toString output appears
        // after "Received:".
        throw new IllegalArgumentException("The tag for activity_comment_child is invalid. Received: " + tag);
      }
      // The tag must be the full literal. A tag of "layout/activity_comment_child_0" does not
      // satisfy this case even though both layouts begin with activity_comment.
      case  LAYOUT_ACTIVITYCOMMENTLIST: {
        if ("layout/activity_comment_list_0".equals(tag)) {
          return new ActivityCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINERDETAILS: {
        if ("layout/activity_container_details_0".equals(tag)) {
          return new ActivityContainerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_container_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDCHILD: {
        if ("layout/activity_friend_child_0".equals(tag)) {
          return new ActivityFriendChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDDETAILS: {
        if ("layout/activity_friend_details_0".equals(tag)) {
          return new ActivityFriendDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSUBJECTDETAILS: {
        if ("layout/activity_friend_subject_details_0".equals(tag)) {
          return new ActivityFriendSubjectDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_subject_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICLIST: {
        if ("layout/activity_music_list_0".equals(tag)) {
          return new ActivityMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPUBLISH: {
        if ("layout/activity_my_publish_0".equals(tag)) {
          return new ActivityMyPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_publish is invalid. Received: " + tag);
      }
      // Internal id 9. Its tag literal is the same string that keys this layout in
      // InnerLayoutIdLookup, so getLayoutId on that tag returns the layout id that the static
      // block maps back to 9.
      case  LAYOUT_ACTIVITYNEWSDETAILS: {
        if ("layout/activity_news_details_0".equals(tag)) {
          return new ActivityNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONLAYOUT: {
        if ("layout/activity_person_layout_0".equals(tag)) {
          return new ActivityPersonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRETTYPICTURESUPLOAD: {
        if ("layout/activity_pretty_pictures_up_load_0".equals(tag)) {
          return new ActivityPrettyPicturesUpLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pretty_pictures_up_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTLIST: {
        if ("layout/activity_report_list_0".equals(tag)) {
          return new ActivityReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDETAILS: {
        if ("layout/activity_search_details_0".equals(tag)) {
          return new ActivitySearchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_details is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTBUTTONLAYOUT: {
        if ("layout/comment_button_layout_0".equals(tag)) {
          return new CommentButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTBUTTONMESSAGELAYOUT: {
        if ("layout/comment_button_message_layout_0".equals(tag)) {
          return new CommentButtonMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_button_message_layout is invalid. Received: " + tag);
      }
      // feedback_image and feedback_item hold adjacent ids 16 and 17 and separate cases, each
      // checking its own tag. A view tagged for one and passed with the other's layout id throws.
      case  LAYOUT_FEEDBACKIMAGE: {
        if ("layout/feedback_image_0".equals(tag)) {
          return new FeedbackImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKITEM: {
        if ("layout/feedback_item_0".equals(tag)) {
          return new FeedbackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_item is invalid. Received: " + tag);
      }
      // The exception message names the layout without the "layout/" prefix and the "_0" suffix
      // that the accepted tag carries, so the message and the tag differ by design.
      case  LAYOUT_FRAGMENTACTIVITYLISTMORELAYOUT: {
        if ("layout/fragment_activity_list_more_layout_0".equals(tag)) {
          return new FragmentActivityListMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_list_more_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIODETAILLAYOUT: {
        if ("layout/fragment_audio_detail_layout_0".equals(tag)) {
          return new FragmentAudioDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOLIST: {
        if ("layout/fragment_audio_list_0".equals(tag)) {
          return new FragmentAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOMORELIST: {
        if ("layout/fragment_audio_more_list_0".equals(tag)) {
          return new FragmentAudioMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_more_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIORECOMMENDLIST: {
        if ("layout/fragment_audio_recommend_list_0".equals(tag)) {
          return new FragmentAudioRecommendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_recommend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOSHOWLIST: {
        if ("layout/fragment_audio_show_list_0".equals(tag)) {
          return new FragmentAudioShowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_show_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOVIDEOCOLUMN: {
        if ("layout/fragment_audio_video_column_0".equals(tag)) {
          return new FragmentAudioVideoColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_video_column is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSLIST: {
        if ("layout/fragment_business_list_0".equals(tag)) {
          return new FragmentBusinessListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCERTLIST: {
        if ("layout/fragment_cert_list_0".equals(tag)) {
          return new FragmentCertListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cert_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYSWITCHLIST: {
        if ("layout/fragment_city_switch_list_0".equals(tag)) {
          return new FragmentCitySwitchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_switch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTACTIVITYDETAILLAYOUT: {
        if ("layout/fragment_collect_activity_detail_layout_0".equals(tag)) {
          return new FragmentCollectActivityDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_activity_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLUMNMANAGERLAYOUT: {
        if ("layout/fragment_column_manager_layout_0".equals(tag)) {
          return new FragmentColumnManagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_column_manager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLUMNMORENEWSLIST: {
        if ("layout/fragment_column_more_news_list_0".equals(tag)) {
          return new FragmentColumnMoreNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_column_more_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      // fragment_detail_h5_layout (32) and fragment_detail_layout (33) are distinct layouts. Each
      // case matches its full string, so neither tag is accepted by the other.
      case  LAYOUT_FRAGMENTDETAILH5LAYOUT: {
        if ("layout/fragment_detail_h5_layout_0".equals(tag)) {
          return new FragmentDetailH5LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_h5_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILLAYOUT: {
        if ("layout/fragment_detail_layout_0".equals(tag)) {
          return new FragmentDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_layout is invalid. Received: " + tag);
      }
      // Internal id 34: (34 - 1) / 50 = 0 keeps it in this helper.
      case  LAYOUT_FRAGMENTEPAICOLUMN: {
        if ("layout/fragment_e_pai_column_0".equals(tag)) {
          return new FragmentEPaiColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_pai_column is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWTAB: {
        if ("layout/fragment_follow_tab_0".equals(tag)) {
          return new FragmentFollowTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDDYNAMICSEARCHLIST: {
        if ("layout/fragment_friend_dynamic_search_list_0".equals(tag)) {
          return new FragmentFriendDynamicSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_dynamic_search_list is invalid. Received: " + tag);
      }
      // The name here is used exactly as spelled in the layout, tag literal and message; all three
      // must stay identical for the case to match.
      case  LAYOUT_FRAGMENTFRIENDLAYOUT: {
        if ("layout/fragment_friend_layout_0".equals(tag)) {
          return new FragmentFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDRECOMMENDLIST: {
        if ("layout/fragment_friend_recommend_list_0".equals(tag)) {
          return new FragmentFriendRecommendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_recommend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDRECOMMENDMORELIST: {
        if ("layout/fragment_friend_recommend_more_list_0".equals(tag)) {
          return new FragmentFriendRecommendMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_recommend_more_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSUBJECTDETAILLAYOUT: {
        if ("layout/fragment_friend_subject_detail_layout_0".equals(tag)) {
          return new FragmentFriendSubjectDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_subject_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSUBJECTLIST: {
        if ("layout/fragment_friend_subject_list_0".equals(tag)) {
          return new FragmentFriendSubjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_subject_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSUBJECTSEARCHLIST: {
        if ("layout/fragment_friend_subject_search_list_0".equals(tag)) {
          return new FragmentFriendSubjectSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_subject_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITECODELAYOUT: {
        if ("layout/fragment_invite_code_layout_0".equals(tag)) {
          return new FragmentInviteCodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_code_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEDETAILABOUTLAYOUT: {
        if ("layout/fragment_live_detail_about_layout_0".equals(tag)) {
          return new FragmentLiveDetailAboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_detail_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEDETAILCHATLAYOUT: {
        if ("layout/fragment_live_detail_chat_layout_0".equals(tag)) {
          return new FragmentLiveDetailChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_detail_chat_layout is invalid. Received: " + tag);
      }
      // fragment_live_detail_layout (47) sits between the about (45), chat (46) and room (48)
      // layouts in alphabetical order. The tag check is an exact string comparison, not a prefix
      // match, so none of the four accepts another's tag.
      case  LAYOUT_FRAGMENTLIVEDETAILLAYOUT: {
        if ("layout/fragment_live_detail_layout_0".equals(tag)) {
          return new FragmentLiveDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEDETAILROOMLAYOUT: {
        if ("layout/fragment_live_detail_room_layout_0".equals(tag)) {
          return new FragmentLiveDetailRoomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_detail_room_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESUBSCRIBEDLIST: {
        if ("layout/fragment_live_subscribed_list_0".equals(tag)) {
          return new FragmentLiveSubscribedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_subscribed_list is invalid. Received: " + tag);
      }
      // Last case in this helper, id 50. Its tag literal is the final string that block 0 accepts.
      case  LAYOUT_FRAGMENTLIVEVIDEOLIST: {
        if ("layout/fragment_live_video_list_0".equals(tag)) {
          return new FragmentLiveVideoListBindingImpl(component, view);
        }
        // Same failure path as every other case: a matching layout id with a mismatched tag ends
        // here rather than falling through to return null.
        throw new IllegalArgumentException("The tag for fragment_live_video_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder sends this helper
    // only ids 1 to 50, and each of those has a case above.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100. It follows the same per-case rule as
   * internalGetViewDataBinding0: an exact tag match constructs a new binding, and any other tag
   * throws IllegalArgumentException naming the layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels here are 51 to 100, the values that (id - 1) / 50 maps to 1 in
    // getDataBinder.
    switch(internalId) {
      // Internal id 51, the first case in block 1: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMESSAGETOOLSDETAILLAYOUT: {
        // As in the other helpers, comparing the literal to the tag keeps a non-String tag from
        // causing anything worse than a failed match and the exception below.
        if ("layout/fragment_message_tools_detail_layout_0".equals(tag)) {
          return new FragmentMessageToolsDetailLayoutBindingImpl(component, view);
        }
        // The exception carries the layout's name and the offending tag, which is often enough to
        // see whether a view was passed under the wrong layout id.
        throw new IllegalArgumentException("The tag for fragment_message_tools_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPASSWORDBYCODE: {
        if ("layout/fragment_modify_password_bycode_0".equals(tag)) {
          return new FragmentModifyPasswordBycodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_password_bycode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORECATEGORIESLAYOUT: {
        if ("layout/fragment_more_categories_layout_0".equals(tag)) {
          return new FragmentMoreCategoriesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_categories_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACTIVITYLIST: {
        if ("layout/fragment_my_activity_list_0".equals(tag)) {
          return new FragmentMyActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_activity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCERT: {
        if ("layout/fragment_my_cert_0".equals(tag)) {
          return new FragmentMyCertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_cert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOLLECTLIST: {
        if ("layout/fragment_my_collect_list_0".equals(tag)) {
          return new FragmentMyCollectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_collect_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSCOLUMN: {
        if ("layout/fragment_news_column_0".equals(tag)) {
          return new FragmentNewsColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_column is invalid. Received: " + tag);
      }
      // Internal id 58: getDataBinder computes (58 - 1) / 50 = 1 and calls this helper, whose
      // switch jumps straight to this case.
      case  LAYOUT_FRAGMENTNEWSLIST: {
        if ("layout/fragment_news_list_0".equals(tag)) {
          return new FragmentNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSPHOTOLIST: {
        if ("layout/fragment_news_photo_list_0".equals(tag)) {
          return new FragmentNewsPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSSHOTLIST: {
        if ("layout/fragment_news_shot_list_0".equals(tag)) {
          return new FragmentNewsShotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_shot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEKEYLOGIN: {
        if ("layout/fragment_one_key_login_0".equals(tag)) {
          return new FragmentOneKeyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_key_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORIGINALLIST: {
        if ("layout/fragment_original_list_0".equals(tag)) {
          return new FragmentOriginalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_original_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAIKEDETAILLAYOUT: {
        if ("layout/fragment_paike_detail_layout_0".equals(tag)) {
          return new FragmentPaikeDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paike_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTODETAILLAYOUT: {
        if ("layout/fragment_photo_detail_layout_0".equals(tag)) {
          return new FragmentPhotoDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADNEWSPAPER: {
        if ("layout/fragment_read_news_paper_0".equals(tag)) {
          return new FragmentReadNewsPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_news_paper is invalid. Received: " + tag);
      }
      // The tag literal keeps the layout name exactly as written. Correcting the spelling in only
      // one of the literal, the layout or InnerLayoutIdLookup would stop the tag from matching.
      case  LAYOUT_FRAGMENTSEARCHDYNMAICLAYOUT: {
        if ("layout/fragment_search_dynmaic_layout_0".equals(tag)) {
          return new FragmentSearchDynmaicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_dynmaic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLAYOUT: {
        if ("layout/fragment_search_layout_0".equals(tag)) {
          return new FragmentSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHREPORTERLAYOUT: {
        if ("layout/fragment_search_reporter_layout_0".equals(tag)) {
          return new FragmentSearchReporterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_reporter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICE: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new FragmentServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGABOUT: {
        if ("layout/fragment_setting_about_0".equals(tag)) {
          return new FragmentSettingAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGBAR: {
        if ("layout/fragment_setting_bar_0".equals(tag)) {
          return new FragmentSettingBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_bar is invalid. Received: " + tag);
      }
      // As with the case above, the name is used here exactly as the layout spells it, in both the
      // tag and the message.
      case  LAYOUT_FRAGMENTSETTINGBINGPHONE: {
        if ("layout/fragment_setting_bing_phone_0".equals(tag)) {
          return new FragmentSettingBingPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_bing_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGCOLLECTION: {
        if ("layout/fragment_setting_collection_0".equals(tag)) {
          return new FragmentSettingCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_collection is invalid. Received: " + tag);
      }
      // fragment_setting_follow (74) and fragment_setting_follow_subject (75) are neighbouring
      // cases. Each accepts only its own full tag, so the shorter name does not act as a prefix
      // for the longer one.
      case  LAYOUT_FRAGMENTSETTINGFOLLOW: {
        if ("layout/fragment_setting_follow_0".equals(tag)) {
          return new FragmentSettingFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGFOLLOWSUBJECT: {
        if ("layout/fragment_setting_follow_subject_0".equals(tag)) {
          return new FragmentSettingFollowSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_follow_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGLOGIN: {
        if ("layout/fragment_setting_login_0".equals(tag)) {
          return new FragmentSettingLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_login is invalid. Received: " + tag);
      }
      // fragment_setting_message (77) and fragment_setting_message_detail (78) likewise have
      // separate cases and tags.
      case  LAYOUT_FRAGMENTSETTINGMESSAGE: {
        if ("layout/fragment_setting_message_0".equals(tag)) {
          return new FragmentSettingMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGMESSAGEDETAIL: {
        if ("layout/fragment_setting_message_detail_0".equals(tag)) {
          return new FragmentSettingMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGREPORTERLIST: {
        if ("layout/fragment_setting_reporter_list_0".equals(tag)) {
          return new FragmentSettingReporterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_reporter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGUSERINFO: {
        if ("layout/fragment_setting_user_info_0".equals(tag)) {
          return new FragmentSettingUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGUSERSECURITY: {
        if ("layout/fragment_setting_user_security_0".equals(tag)) {
          return new FragmentSettingUserSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_user_security is invalid. Received: " + tag);
      }
      // Internal id 82: (82 - 1) / 50 = 1, so this layout is routed to this helper.
      case  LAYOUT_FRAGMENTSIGN: {
        if ("layout/fragment_sign_0".equals(tag)) {
          return new FragmentSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPECIALDETAILLAYOUT: {
        if ("layout/fragment_special_detail_layout_0".equals(tag)) {
          return new FragmentSpecialDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPECIALLIST: {
        if ("layout/fragment_special_list_0".equals(tag)) {
          return new FragmentSpecialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBJECTSEARCHLAYOUT: {
        if ("layout/fragment_subject_search_layout_0".equals(tag)) {
          return new FragmentSubjectSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subject_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBELAYOUT: {
        if ("layout/fragment_subscribe_layout_0".equals(tag)) {
          return new FragmentSubscribeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONCHANNELLAYOUT: {
        if ("layout/fragment_subscription_channel_layout_0".equals(tag)) {
          return new FragmentSubscriptionChannelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_channel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMCONSOLE: {
        if ("layout/fragment_system_console_0".equals(tag)) {
          return new FragmentSystemConsoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_console is invalid. Received: " + tag);
      }
      // Six fragment_tab layouts follow, with ids 89 to 94. All of them fall in block 1, since (94
      // - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTTABACTIVITY: {
        if ("layout/fragment_tab_activity_0".equals(tag)) {
          return new FragmentTabActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABGOVERNMENTAFFAIRS: {
        if ("layout/fragment_tab_government_affairs_0".equals(tag)) {
          return new FragmentTabGovernmentAffairsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_government_affairs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABLOCAL: {
        if ("layout/fragment_tab_local_0".equals(tag)) {
          return new FragmentTabLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_local is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABMYSETTING: {
        if ("layout/fragment_tab_my_setting_0".equals(tag)) {
          return new FragmentTabMySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_my_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABSERVICE: {
        if ("layout/fragment_tab_service_0".equals(tag)) {
          return new FragmentTabServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABVIDEO: {
        if ("layout/fragment_tab_video_0".equals(tag)) {
          return new FragmentTabVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLSDETAILLAYOUT: {
        if ("layout/fragment_tools_detail_layout_0".equals(tag)) {
          return new FragmentToolsDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLSFRIENDLAYOUT: {
        if ("layout/fragment_tools_friend_layout_0".equals(tag)) {
          return new FragmentToolsFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODETAILLAYOUT: {
        if ("layout/fragment_video_detail_layout_0".equals(tag)) {
          return new FragmentVideoDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail_layout is invalid. Received: " + tag);
      }
      // Internal id 98, two ids before the end of block 1.
      case  LAYOUT_FRAGMENTWEBVIEWLAYOUT: {
        if ("layout/fragment_web_view_layout_0".equals(tag)) {
          return new FragmentWebViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view_layout is invalid. Received: " + tag);
      }
      // Internal id 99: (99 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTAUDIO: {
        if ("layout/layout_audio_0".equals(tag)) {
          return new LayoutAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio is invalid. Received: " + tag);
      }
      // Internal id 100, the last case in block 1. The closely named layout_bar_black and
      // layout_bar_music_list are 101 and 102 and live in internalGetViewDataBinding2 instead.
      case  LAYOUT_LAYOUTBAR: {
        if ("layout/layout_bar_0".equals(tag)) {
          return new LayoutBarBindingImpl(component, view);
        }
        // Accepts only "layout/layout_bar_0". The tags of the two other bar layouts fail this
        // check and land here with the exception.
        throw new IllegalArgumentException("The tag for layout_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 51 to 100. getDataBinder's block arithmetic does not
    // send such ids here.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 124, the final, partly filled block. It uses the
   * same exact-tag rule as the other two helpers, and each accepted tag yields a new binding
   * object.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Holds 24 cases, ids 101 through 124. Block 2 is not full, and an id from 125 to 150 would
    // also reach this helper but would match no case.
    switch(internalId) {
      // Internal id 101, the first case in block 2: (101 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTBARBLACK: {
        // Only the full layout_bar_black tag passes this check. A layout_bar tag sent with this
        // layout id fails it.
        if ("layout/layout_bar_black_0".equals(tag)) {
          return new LayoutBarBlackBindingImpl(component, view);
        }
        // The message names layout_bar_black, which helps tell it apart from layout_bar when a
        // view is passed with the wrong layout id.
        throw new IllegalArgumentException("The tag for layout_bar_black is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBARMUSICLIST: {
        if ("layout/layout_bar_music_list_0".equals(tag)) {
          return new LayoutBarMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bar_music_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNODATACOMMENTLIST: {
        if ("layout/layout_no_data_comment_list_0".equals(tag)) {
          return new LayoutNoDataCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICEROW: {
        if ("layout/layout_service_row_0".equals(tag)) {
          return new LayoutServiceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOUND: {
        if ("layout/layout_sound_0".equals(tag)) {
          return new LayoutSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sound is invalid. Received: " + tag);
      }
      // loading_follow_no_data (106) and loading_no_data_list (107) are separate layouts, each
      // with its own tag literal and binding class.
      case  LAYOUT_LOADINGFOLLOWNODATA: {
        if ("layout/loading_follow_no_data_0".equals(tag)) {
          return new LoadingFollowNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_follow_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGNODATALIST: {
        if ("layout/loading_no_data_list_0".equals(tag)) {
          return new LoadingNoDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_no_data_list is invalid. Received: " + tag);
      }
      // The name is used exactly as the layout spells it, in the tag literal, the message and
      // InnerLayoutIdLookup alike.
      case  LAYOUT_MUSICDATAILITEMREPORTNEW: {
        if ("layout/music_datail_item_report_new_0".equals(tag)) {
          return new MusicDatailItemReportNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_datail_item_report_new is invalid. Received: " + tag);
      }
      case  LAYOUT_MYUSERITEMDISCUSS: {
        if ("layout/my_user_item_discuss_0".equals(tag)) {
          return new MyUserItemDiscussBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_user_item_discuss is invalid. Received: " + tag);
      }
      // new_detail_item_show and the news_ layouts that follow are distinct names. Alphabetical
      // order puts "new_" before "news_", which is why this id (110) comes first.
      case  LAYOUT_NEWDETAILITEMSHOW: {
        if ("layout/new_detail_item_show_0".equals(tag)) {
          return new NewDetailItemShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_detail_item_show is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDATAILITEMCHAT: {
        if ("layout/news_datail_item_chat_0".equals(tag)) {
          return new NewsDatailItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_datail_item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDATAILITEMHOTDISCUSS: {
        if ("layout/news_datail_item_hot_discuss_0".equals(tag)) {
          return new NewsDatailItemHotDiscussBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_datail_item_hot_discuss is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDATAILITEMREPORT: {
        if ("layout/news_datail_item_report_0".equals(tag)) {
          return new NewsDatailItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_datail_item_report is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDETAILITEMROOM: {
        if ("layout/news_detail_item_room_0".equals(tag)) {
          return new NewsDetailItemRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_detail_item_room is invalid. Received: " + tag);
      }
      // news_list_item_audio (115), news_list_item_single_video (116) and news_list_item_video
      // (117) each need their own exact tag, so a single_video view cannot be bound through the
      // video case.
      case  LAYOUT_NEWSLISTITEMAUDIO: {
        if ("layout/news_list_item_audio_0".equals(tag)) {
          return new NewsListItemAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMSINGLEVIDEO: {
        if ("layout/news_list_item_single_video_0".equals(tag)) {
          return new NewsListItemSingleVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_single_video is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEMVIDEO: {
        if ("layout/news_list_item_video_0".equals(tag)) {
          return new NewsListItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLISHIMAGEITEM: {
        if ("layout/publish_image_item_0".equals(tag)) {
          return new PublishImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for publish_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEM: {
        if ("layout/service_item_0".equals(tag)) {
          return new ServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item is invalid. Received: " + tag);
      }
      // sign_item (120) and sign_item_header (121) are adjacent. The shorter tag does not match
      // the header case, and the header tag does not match this one.
      case  LAYOUT_SIGNITEM: {
        if ("layout/sign_item_0".equals(tag)) {
          return new SignItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNITEMHEADER: {
        if ("layout/sign_item_header_0".equals(tag)) {
          return new SignItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBESEARCHLAYOUT: {
        if ("layout/subscribe_search_layout_0".equals(tag)) {
          return new SubscribeSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLOGINPHONECODE: {
        if ("layout/user_login_phone_code_0".equals(tag)) {
          return new UserLoginPhoneCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_login_phone_code is invalid. Received: " + tag);
      }
      // Internal id 124, the last case overall: (124 - 1) / 50 = 2.
      case  LAYOUT_USERREGISTERPHONE: {
        if ("layout/user_register_phone_0".equals(tag)) {
          return new UserRegisterPhoneBindingImpl(component, view);
        }
        // Failure path for the final layout. It behaves the same as every other case, with an
        // exception and no fallback to null.
        throw new IllegalArgumentException("The tag for user_register_phone is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case here. Of the ids 101 to 150 that getDataBinder
    // can send this way, only 125 to 150 would arrive here, and the static block assigns none of
    // them.
    return null;
  }

  /**
   * Single-root lookup. It translates the layout id to an internal id, rejects views without a
   * tag, and picks a helper by block. Layouts this table does not know yield null, while known
   * layouts either yield a new binding or throw: RuntimeException for a missing tag,
   * IllegalArgumentException for a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id from another module, or any
    // unknown int, gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check is > 0 rather than != 0, so a negative value would also count as unknown. The
    // static block stores only 1 to 124.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this table, so views of foreign
      // layouts are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag cannot be matched against any case literal, so this fails at
        // once instead of reaching a helper.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division sends ids 1–50 to block 0, 51–100 to block 1 and 101–124 to block 2. For
      // example, 58 gives 57 / 50 = 1, and 101 gives 100 / 50 = 2.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0 delegates to the helper for ids 1 to 50 and returns its result, or lets its
          // exception propagate.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers ids 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers ids 101 to 124. Any block number above 2 has no case and falls out of
          // the switch.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the block number has no case. With the 124 ids stored, only an unknown
    // layout id (value 0) gets here.
    return null;
  }

  /**
   * Multi-root lookup for layouts whose binding spans several root views. It performs the same id
   * translation and tag check as the single-view version, but its switch has no cases, so for
   * every input that does not throw it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before any element is read, so a null or empty array never reaches views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. Unknown layouts give 0 and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other entries in the array are not read by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view lacks a tag throws, even though the empty switch below
        // could not have produced a binding for it anyway.
        throw new RuntimeException("view must have a tag");
      }
      // Same block arithmetic as the single-view overload, but with no case labels nothing matches
      // and control goes on to return null.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Shared exit for unknown layouts and for known ones that passed the tag check.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to the layout id. For example, "layout/fragment_sign_0"
   * yields the fragment_sign layout id, while "layout/fragment_sign_1" or any foreign string
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returns 0 for a null tag without touching the map, matching the value used for an unknown
      // tag.
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the 124-entry map is built on the first getLayoutId call rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for a missing key would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name by reading InnerBrLookup. For example, 13 yields
   * "viewModel", and 14 or any negative id yields null, because SparseArray.get returns null for a
   * key it lacks.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, touching InnerBrLookup.sKeys the first time runs that class's static
    // initializer and fills the 14 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with five newly constructed mappers on every call. The list is in a fixed
   * order and is not cached, so callers that want to reuse it must keep it themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // First entry: the mapper shipped with the androidx data binding base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each of the remaining entries is a mapper class from another package, constructed here with
    // its no-argument constructor.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lorronex.code.DataBinderMapperImpl());
    result.add(new com.fenvinia.common.DataBinderMapperImpl());
    // Last of the five adds. The order of the adds is the order in the returned list.
    result.add(new com.fenvinia.coremodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names. As a separate nested class, its table is filled only when
   * convertBrIdToString first reads sKeys, not when the outer class initializes.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the keys 0 through 13 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Key 0 maps to "_all". Keys 1 to 13 then follow in alphabetical order of the names, with no
      // gaps.
      sKeys.put(0, "_all");
      // Ids are consecutive, so for any id from 0 to 13 convertBrIdToString returns a name, and
      // outside that range it returns null.
      sKeys.put(1, "mModel");
      sKeys.put(2, "personModel");
      sKeys.put(3, "searchModel");
      sKeys.put(4, "settingLoginModel");
      sKeys.put(5, "settingModel");
      sKeys.put(6, "settingViewModel");
      sKeys.put(7, "uploadModel");
      sKeys.put(8, "userDataOF");
      sKeys.put(9, "userId");
      sKeys.put(10, "userList");
      sKeys.put(11, "userName");
      sKeys.put(12, "vModel");
      // Highest key, 13. Adding a name means extending the run and raising the capacity passed
      // above.
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout map for getLayoutId. Because it is a nested class, the map is built on
   * first use rather than when DataBinderMapperImpl itself initializes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are the layout ids that INTERNAL_LAYOUT_ID_LOOKUP
     * translates to internal ids. 124 is the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Each key is the same literal that the matching switch case compares against. A tag one
      // case accepts therefore maps here to the layout id that leads back to that same case.
      sKeys.put("layout/activity_comment_child_0", com.fenvinia.news.R.layout.activity_comment_child);
      // Both the key and the value use the full name, with the "layout/" prefix and "_0" suffix on
      // the key only, following the same pattern as the case literals.
      sKeys.put("layout/activity_comment_list_0", com.fenvinia.news.R.layout.activity_comment_list);
      sKeys.put("layout/activity_container_details_0", com.fenvinia.news.R.layout.activity_container_details);
      sKeys.put("layout/activity_friend_child_0", com.fenvinia.news.R.layout.activity_friend_child);
      sKeys.put("layout/activity_friend_details_0", com.fenvinia.news.R.layout.activity_friend_details);
      sKeys.put("layout/activity_friend_subject_details_0", com.fenvinia.news.R.layout.activity_friend_subject_details);
      sKeys.put("layout/activity_music_list_0", com.fenvinia.news.R.layout.activity_music_list);
      sKeys.put("layout/activity_my_publish_0", com.fenvinia.news.R.layout.activity_my_publish);
      sKeys.put("layout/activity_news_details_0", com.fenvinia.news.R.layout.activity_news_details);
      sKeys.put("layout/activity_person_layout_0", com.fenvinia.news.R.layout.activity_person_layout);
      sKeys.put("layout/activity_pretty_pictures_up_load_0", com.fenvinia.news.R.layout.activity_pretty_pictures_up_load);
      sKeys.put("layout/activity_report_list_0", com.fenvinia.news.R.layout.activity_report_list);
      sKeys.put("layout/activity_search_details_0", com.fenvinia.news.R.layout.activity_search_details);
      sKeys.put("layout/comment_button_layout_0", com.fenvinia.news.R.layout.comment_button_layout);
      sKeys.put("layout/comment_button_message_layout_0", com.fenvinia.news.R.layout.comment_button_message_layout);
      sKeys.put("layout/feedback_image_0", com.fenvinia.news.R.layout.feedback_image);
      sKeys.put("layout/feedback_item_0", com.fenvinia.news.R.layout.feedback_item);
      sKeys.put("layout/fragment_activity_list_more_layout_0", com.fenvinia.news.R.layout.fragment_activity_list_more_layout);
      sKeys.put("layout/fragment_audio_detail_layout_0", com.fenvinia.news.R.layout.fragment_audio_detail_layout);
      sKeys.put("layout/fragment_audio_list_0", com.fenvinia.news.R.layout.fragment_audio_list);
      sKeys.put("layout/fragment_audio_more_list_0", com.fenvinia.news.R.layout.fragment_audio_more_list);
      sKeys.put("layout/fragment_audio_recommend_list_0", com.fenvinia.news.R.layout.fragment_audio_recommend_list);
      sKeys.put("layout/fragment_audio_show_list_0", com.fenvinia.news.R.layout.fragment_audio_show_list);
      sKeys.put("layout/fragment_audio_video_column_0", com.fenvinia.news.R.layout.fragment_audio_video_column);
      sKeys.put("layout/fragment_business_list_0", com.fenvinia.news.R.layout.fragment_business_list);
      sKeys.put("layout/fragment_cert_list_0", com.fenvinia.news.R.layout.fragment_cert_list);
      sKeys.put("layout/fragment_city_switch_list_0", com.fenvinia.news.R.layout.fragment_city_switch_list);
      sKeys.put("layout/fragment_collect_activity_detail_layout_0", com.fenvinia.news.R.layout.fragment_collect_activity_detail_layout);
      sKeys.put("layout/fragment_column_manager_layout_0", com.fenvinia.news.R.layout.fragment_column_manager_layout);
      sKeys.put("layout/fragment_column_more_news_list_0", com.fenvinia.news.R.layout.fragment_column_more_news_list);
      sKeys.put("layout/fragment_comment_0", com.fenvinia.news.R.layout.fragment_comment);
      sKeys.put("layout/fragment_detail_h5_layout_0", com.fenvinia.news.R.layout.fragment_detail_h5_layout);
      sKeys.put("layout/fragment_detail_layout_0", com.fenvinia.news.R.layout.fragment_detail_layout);
      sKeys.put("layout/fragment_e_pai_column_0", com.fenvinia.news.R.layout.fragment_e_pai_column);
      sKeys.put("layout/fragment_feedback_0", com.fenvinia.news.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_follow_tab_0", com.fenvinia.news.R.layout.fragment_follow_tab);
      sKeys.put("layout/fragment_friend_dynamic_search_list_0", com.fenvinia.news.R.layout.fragment_friend_dynamic_search_list);
      sKeys.put("layout/fragment_friend_layout_0", com.fenvinia.news.R.layout.fragment_friend_layout);
      sKeys.put("layout/fragment_friend_recommend_list_0", com.fenvinia.news.R.layout.fragment_friend_recommend_list);
      sKeys.put("layout/fragment_friend_recommend_more_list_0", com.fenvinia.news.R.layout.fragment_friend_recommend_more_list);
      sKeys.put("layout/fragment_friend_subject_detail_layout_0", com.fenvinia.news.R.layout.fragment_friend_subject_detail_layout);
      sKeys.put("layout/fragment_friend_subject_list_0", com.fenvinia.news.R.layout.fragment_friend_subject_list);
      sKeys.put("layout/fragment_friend_subject_search_list_0", com.fenvinia.news.R.layout.fragment_friend_subject_search_list);
      sKeys.put("layout/fragment_invite_code_layout_0", com.fenvinia.news.R.layout.fragment_invite_code_layout);
      sKeys.put("layout/fragment_live_detail_about_layout_0", com.fenvinia.news.R.layout.fragment_live_detail_about_layout);
      sKeys.put("layout/fragment_live_detail_chat_layout_0", com.fenvinia.news.R.layout.fragment_live_detail_chat_layout);
      sKeys.put("layout/fragment_live_detail_layout_0", com.fenvinia.news.R.layout.fragment_live_detail_layout);
      sKeys.put("layout/fragment_live_detail_room_layout_0", com.fenvinia.news.R.layout.fragment_live_detail_room_layout);
      sKeys.put("layout/fragment_live_subscribed_list_0", com.fenvinia.news.R.layout.fragment_live_subscribed_list);
      // Last entry for the layouts that the static block numbers 1 to 50. The order of the map
      // entries does not affect HashMap lookup, but it follows the same alphabetical order as the
      // static block.
      sKeys.put("layout/fragment_live_video_list_0", com.fenvinia.news.R.layout.fragment_live_video_list);
      sKeys.put("layout/fragment_message_tools_detail_layout_0", com.fenvinia.news.R.layout.fragment_message_tools_detail_layout);
      sKeys.put("layout/fragment_modify_password_bycode_0", com.fenvinia.news.R.layout.fragment_modify_password_bycode);
      sKeys.put("layout/fragment_more_categories_layout_0", com.fenvinia.news.R.layout.fragment_more_categories_layout);
      sKeys.put("layout/fragment_my_activity_list_0", com.fenvinia.news.R.layout.fragment_my_activity_list);
      sKeys.put("layout/fragment_my_cert_0", com.fenvinia.news.R.layout.fragment_my_cert);
      sKeys.put("layout/fragment_my_collect_list_0", com.fenvinia.news.R.layout.fragment_my_collect_list);
      sKeys.put("layout/fragment_news_column_0", com.fenvinia.news.R.layout.fragment_news_column);
      sKeys.put("layout/fragment_news_list_0", com.fenvinia.news.R.layout.fragment_news_list);
      sKeys.put("layout/fragment_news_photo_list_0", com.fenvinia.news.R.layout.fragment_news_photo_list);
      sKeys.put("layout/fragment_news_shot_list_0", com.fenvinia.news.R.layout.fragment_news_shot_list);
      sKeys.put("layout/fragment_one_key_login_0", com.fenvinia.news.R.layout.fragment_one_key_login);
      sKeys.put("layout/fragment_original_list_0", com.fenvinia.news.R.layout.fragment_original_list);
      sKeys.put("layout/fragment_paike_detail_layout_0", com.fenvinia.news.R.layout.fragment_paike_detail_layout);
      sKeys.put("layout/fragment_photo_detail_layout_0", com.fenvinia.news.R.layout.fragment_photo_detail_layout);
      sKeys.put("layout/fragment_read_news_paper_0", com.fenvinia.news.R.layout.fragment_read_news_paper);
      sKeys.put("layout/fragment_search_dynmaic_layout_0", com.fenvinia.news.R.layout.fragment_search_dynmaic_layout);
      sKeys.put("layout/fragment_search_layout_0", com.fenvinia.news.R.layout.fragment_search_layout);
      sKeys.put("layout/fragment_search_reporter_layout_0", com.fenvinia.news.R.layout.fragment_search_reporter_layout);
      sKeys.put("layout/fragment_service_0", com.fenvinia.news.R.layout.fragment_service);
      sKeys.put("layout/fragment_setting_about_0", com.fenvinia.news.R.layout.fragment_setting_about);
      sKeys.put("layout/fragment_setting_bar_0", com.fenvinia.news.R.layout.fragment_setting_bar);
      sKeys.put("layout/fragment_setting_bing_phone_0", com.fenvinia.news.R.layout.fragment_setting_bing_phone);
      sKeys.put("layout/fragment_setting_collection_0", com.fenvinia.news.R.layout.fragment_setting_collection);
      sKeys.put("layout/fragment_setting_follow_0", com.fenvinia.news.R.layout.fragment_setting_follow);
      sKeys.put("layout/fragment_setting_follow_subject_0", com.fenvinia.news.R.layout.fragment_setting_follow_subject);
      sKeys.put("layout/fragment_setting_login_0", com.fenvinia.news.R.layout.fragment_setting_login);
      sKeys.put("layout/fragment_setting_message_0", com.fenvinia.news.R.layout.fragment_setting_message);
      sKeys.put("layout/fragment_setting_message_detail_0", com.fenvinia.news.R.layout.fragment_setting_message_detail);
      sKeys.put("layout/fragment_setting_reporter_list_0", com.fenvinia.news.R.layout.fragment_setting_reporter_list);
      sKeys.put("layout/fragment_setting_user_info_0", com.fenvinia.news.R.layout.fragment_setting_user_info);
      sKeys.put("layout/fragment_setting_user_security_0", com.fenvinia.news.R.layout.fragment_setting_user_security);
      sKeys.put("layout/fragment_sign_0", com.fenvinia.news.R.layout.fragment_sign);
      sKeys.put("layout/fragment_special_detail_layout_0", com.fenvinia.news.R.layout.fragment_special_detail_layout);
      sKeys.put("layout/fragment_special_list_0", com.fenvinia.news.R.layout.fragment_special_list);
      sKeys.put("layout/fragment_subject_search_layout_0", com.fenvinia.news.R.layout.fragment_subject_search_layout);
      sKeys.put("layout/fragment_subscribe_layout_0", com.fenvinia.news.R.layout.fragment_subscribe_layout);
      sKeys.put("layout/fragment_subscription_channel_layout_0", com.fenvinia.news.R.layout.fragment_subscription_channel_layout);
      sKeys.put("layout/fragment_system_console_0", com.fenvinia.news.R.layout.fragment_system_console);
      sKeys.put("layout/fragment_tab_activity_0", com.fenvinia.news.R.layout.fragment_tab_activity);
      sKeys.put("layout/fragment_tab_government_affairs_0", com.fenvinia.news.R.layout.fragment_tab_government_affairs);
      sKeys.put("layout/fragment_tab_local_0", com.fenvinia.news.R.layout.fragment_tab_local);
      sKeys.put("layout/fragment_tab_my_setting_0", com.fenvinia.news.R.layout.fragment_tab_my_setting);
      sKeys.put("layout/fragment_tab_service_0", com.fenvinia.news.R.layout.fragment_tab_service);
      sKeys.put("layout/fragment_tab_video_0", com.fenvinia.news.R.layout.fragment_tab_video);
      sKeys.put("layout/fragment_tools_detail_layout_0", com.fenvinia.news.R.layout.fragment_tools_detail_layout);
      sKeys.put("layout/fragment_tools_friend_layout_0", com.fenvinia.news.R.layout.fragment_tools_friend_layout);
      sKeys.put("layout/fragment_video_detail_layout_0", com.fenvinia.news.R.layout.fragment_video_detail_layout);
      sKeys.put("layout/fragment_web_view_layout_0", com.fenvinia.news.R.layout.fragment_web_view_layout);
      sKeys.put("layout/layout_audio_0", com.fenvinia.news.R.layout.layout_audio);
      // layout_bar and the two entries below it are separate keys. A HashMap lookup compares whole
      // strings, so "layout/layout_bar_0" finds only this entry.
      sKeys.put("layout/layout_bar_0", com.fenvinia.news.R.layout.layout_bar);
      sKeys.put("layout/layout_bar_black_0", com.fenvinia.news.R.layout.layout_bar_black);
      sKeys.put("layout/layout_bar_music_list_0", com.fenvinia.news.R.layout.layout_bar_music_list);
      sKeys.put("layout/layout_no_data_comment_list_0", com.fenvinia.news.R.layout.layout_no_data_comment_list);
      sKeys.put("layout/layout_service_row_0", com.fenvinia.news.R.layout.layout_service_row);
      sKeys.put("layout/layout_sound_0", com.fenvinia.news.R.layout.layout_sound);
      sKeys.put("layout/loading_follow_no_data_0", com.fenvinia.news.R.layout.loading_follow_no_data);
      sKeys.put("layout/loading_no_data_list_0", com.fenvinia.news.R.layout.loading_no_data_list);
      sKeys.put("layout/music_datail_item_report_new_0", com.fenvinia.news.R.layout.music_datail_item_report_new);
      sKeys.put("layout/my_user_item_discuss_0", com.fenvinia.news.R.layout.my_user_item_discuss);
      sKeys.put("layout/new_detail_item_show_0", com.fenvinia.news.R.layout.new_detail_item_show);
      sKeys.put("layout/news_datail_item_chat_0", com.fenvinia.news.R.layout.news_datail_item_chat);
      sKeys.put("layout/news_datail_item_hot_discuss_0", com.fenvinia.news.R.layout.news_datail_item_hot_discuss);
      sKeys.put("layout/news_datail_item_report_0", com.fenvinia.news.R.layout.news_datail_item_report);
      sKeys.put("layout/news_detail_item_room_0", com.fenvinia.news.R.layout.news_detail_item_room);
      sKeys.put("layout/news_list_item_audio_0", com.fenvinia.news.R.layout.news_list_item_audio);
      sKeys.put("layout/news_list_item_single_video_0", com.fenvinia.news.R.layout.news_list_item_single_video);
      sKeys.put("layout/news_list_item_video_0", com.fenvinia.news.R.layout.news_list_item_video);
      sKeys.put("layout/publish_image_item_0", com.fenvinia.news.R.layout.publish_image_item);
      sKeys.put("layout/service_item_0", com.fenvinia.news.R.layout.service_item);
      sKeys.put("layout/sign_item_0", com.fenvinia.news.R.layout.sign_item);
      sKeys.put("layout/sign_item_header_0", com.fenvinia.news.R.layout.sign_item_header);
      sKeys.put("layout/subscribe_search_layout_0", com.fenvinia.news.R.layout.subscribe_search_layout);
      sKeys.put("layout/user_login_phone_code_0", com.fenvinia.news.R.layout.user_login_phone_code);
      // Final entry, bringing the map to 124 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP. A
      // layout added to one table but not the other makes getLayoutId and getDataBinder disagree
      // about it.
      sKeys.put("layout/user_register_phone_0", com.fenvinia.news.R.layout.user_register_phone);
    }
  }
}
