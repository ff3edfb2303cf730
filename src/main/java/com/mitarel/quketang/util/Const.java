/*
 * Shared constants for the app, grouped loosely: result markers, relative API endpoint paths in
 * "Controller/action" form, intent and bundle keys, request and result codes, live-course status
 * strings, tab titles with matching fragment class names, and a few absolute URLs. The String and
 * int fields are compile-time constants, so other classes copy their values in when compiled, and
 * a change here needs those classes rebuilt. The array fields are not constants in that sense:
 * only the array reference is final, and their elements can still be reassigned at run time.
 */
package com.mitarel.quketang.util;

public class Const {
    /**
     * The two result markers are distinct strings, so a check against "ok" will not match
     * "success", and the reverse also holds.
     */
    public static final String RESULT_OK = "ok";
    public static final String RESULT_SUCCESS = "success";

    public static final String DB_NAME = "edusoho";

    public static final int CACHE_PORT = 8800;
    public static final int WEB_RES_PORT = 8801;

    /**
     * The three version levels run -1 < 0 < 1, so they can be compared numerically in the same way
     * as a comparator result.
     */
    public static final int LOW_VERSION = -1;
    public static final int NORMAL_VERSION = 0;
    public static final int HIGH_VERSION = 1;

    public static final int NET_WIFI = 0;

    /**
     * These two paths start with a slash, and VERIFYVERSION already carries a query string. Most
     * paths below have no leading slash, so any code that joins them to a host has to handle both
     * forms.
     */
    public static final String VERIFYSCHOOL = "/School/getSchoolSite";

    public static final String VERIFYVERSION = "/systeminfo?version=2";

    /**
     * From here on, most endpoint values are relative "Controller/action" paths with no host. They
     * are mixed in with plain key names such as ACTIONBAR_TITLE or COURSE_ID, which contain no
     * slash.
     */
    public static final String LOGIN = "User/login";

    public static final String LOGOUT = "User/logout";

    public static final String USERINFO = "User/getUserInfo";

    /**
     * USER_REG_SMS and REG_REQUEST_SMSCODE hold the same path, but they are separate fields, so
     * editing one leaves the other unchanged.
     */
    public static final String USER_REG_SMS = "Reg/requestSms";

    public static final String REG_REQUEST_SMSCODE = "Reg/requestSms";

    public static final String USER_PASSWORD_RESET = "My/passwordReset";

    public static final String MOBILE_REGISTER = "Reg/mobileRegister";

    public static final String USERTERMS = "serviceProtocol";

    public static final String APP_UPDATE = "About/loadAppUpdateInfo";

    public static final String CHECKTOKEN = "User/loginWithToken";

    /**
     * This is a key name, not an endpoint; only the missing slash tells the two kinds apart.
     */
    public static final String ACTIONBAR_TITLE = "title";

    public static final String CATEGORYS = "Category/getAllCategories";

    public static final String COURSES_OPEN = "Course/getFreeCourses";

    public static final String COURSES_PREMIUM = "Course/getPremiumCourses";

    public static final String COURSES_EXPLORE = "Course/explore";

    public static final String COURSE = "Course/getCourseAndChallenges";

    public static final String USER_COURSE = "Course/getLearningCourse";

    public static final String COURSE_FROM_MYCOURSE = "fromMycourse";

    public static final String COURSELESSON = "Lesson/getLesson";

    public static final String COURSE_ID = "courseId";

    public static final String COURSE_TITLE = "courseTitle";

    public static final String COURSE_NOTICE = "Course/getCourseNotice";

    public static final String COURSE_COVER = "courseCover";

    public static final String COURSE_CODE = "Course/coupon";

    /**
     * Display strings: the currency sign shown before a price, and the Chinese word for "free".
     */
    public static final String RMB = "￥";

    public static final String FREE_COURSE = "免费";

    public static final String LESSON_ID = "lessonId";

    public static final String CLIENT_CLOSE = "client_closed";

    public static final String SHOW_STUDENT_NUM = "opened";

    public static final String FAVORITE = "Course/favoriteCourse";

    public static final String UNFAVORITE = "Course/unFavoriteCourse";

    public static final String RECOMMEND_COURSES = "School/getRecommendCourses";

    public static final String WEEK_COURSES = "School/getWeekRecommendCourses";

    public static final String USER_FAVORITE_COURSE = "Course/getFavoriteCoruse";

    public static final String USER_DATA_NUMBER = "User/getUserNum";

    public static final String SCHOOL_APP = "School/getSchoolApps";

    public static final String SCHOOL_ANNOUNCEMENT = "School/getSchoolAnnouncement";

    public static final String SCHOOL_BANNER = "School/getSchoolBanner";

    public static final String COURSE_USER_ID = "course_user_id";


    /**
     * ONLINE_HOST_MOBILE_API is ONLINE_HOST with a path added on, so moving the host means editing
     * both fields. DOWNLOAD_URL sits on a separate host.
     */
    public static final String ONLINE_HOST = "https://mobileapi.school.example";

    public static final String ONLINE_HOST_MOBILE_API = "https://mobileapi.school.example/mapi_v2";

    public static final String DOWNLOAD_URL = "https://download.school.example/android/client.apk";

    public static final String REGIST_DEVICE = "School/registDevice";

    public static final String MICRO_VIDEO_TV = "Quketang/explore";

    /**
     * This is an absolute URL on a different host, so it is not built from the hosts above.
     */
    public static final String MOBILE_DEVICE_REG = "http://open.edusoho.com/mobstat/installed";


    public static final String QUESTION_TITLE = "question_title";
    public static final String QUESTION_CONTENT = "question_content";

    public static final String SUGGESTION= "School/sendSuggestion";

    public static final String FROM_WHERE= "fromWhere";

    /**
     * Display label for the business-course type keyed by TOBUSINESS_TYPE.
     */
    public static final String TOBUSINESS_COURSE="专属课程";

    public static final String TOBUSINESS_TYPE="toBusiness";

    /**
     * Fixed values for the registration type and the SMS registration type.
     */
    public static final String REG_TYPE="android";

    public static final String REG_SMS_TYPE="sms_registration";

    public static final String USER_WORKS="Homework/getHomeworkListById";

    public static final String USER_MEDALS="Medal/getMedalListByUserId";




    public static final String LEARNING_WITHOUT_TOKEN="Course/getLearningCourseWithoutToken";

    public static final String TEACHER_COURSES="Course/getTeacherCourses";

    public static final String IS_FOLLOWED="User/searchUserIsFollowed";

    public static final String IS_TERM_MEMBER="isMember";

    public static final String FOLLOW="User/follow";

    public static final String UNFOLLOW="User/unfollow";

    public static final String FOLLOWER="User/getFollowers";

    public static final String FOLLOWING="User/getFollowings";

    public static final String CONST_CHANNEL= "androidpay";

    public static final String GET_CONVERSATION="User/getConversationIdByFromIdAndToId";

    public static final String MESSAGE_LIST="User/getMessageList";

    public static final String SEND_LETTER="User/sendMessage";

    public static final String MESSAGE_LETTER_SUMMARY="User/getUserMessages";

    public static final String MY_COUPON_CODE="My/myCouponList";

    public static final String PAYCOURSE= "Order/payCourse";

    public static final String ORDER_CREATE= "Order/createOrder";

    public static final String CONST_YES= "yes";

    public static final String USER_FAVORITE_WORKS="Homework/favoriteHomework";

    public static final String HOMEWORK_BANNER="Homework/getHomeworkBanner";


    public static final String SHARD_COURSE_URL="School/getShradCourseUrl";

   public static final String CHECK_COUPON_CODE="Order/couponCheck";

    public static final String PROFILE_UPDATE_AVATAR="My/settingAvatarProfile";

    public static final String PROFILE_UPDATE_INFO="My/settingProfile";

    public static final String  PAY_ORDER_SUBMIT= "Order/create";

    public static final String  USER_NOTIFICATION= "User/getUserNotification";

    public static final int  CACHE_CODE= 4369;

    /**
     * The three cache type tags are different strings, so entries of each type can be told apart
     * by exact match.
     */
    public static final String  CACHE_USER_TYPE= "user";

    public static final String  CACHE_LESSON_TYPE= "lesson";

    public static final String  CACHE_KEY_TYPE= "m3u8_key";

    /**
     * Tab titles for notifications and private messages, in that order; the brackets after the
     * name still declare a String array.
     */
    public static final String  MESSAGE_TAB_TITLE[]={"通知", "私信"};

    public static final String  COURSE_MEMBER="Course/getCourseMember";

    public static final String  COURSE_REVIEW_LIST="Course/getReviews";

    public static final String  COURSE_REVIEW_POST="Course/review";

    /**
     * The review flow uses the separate range 3001–3004. Other codes here are 1–3 and 100–103, so
     * a single result handler can tell the flows apart as long as new codes avoid these values.
     */
    public static final int  COURSE_REVIEW_ENTRY= 3001;

    public static final int  COURSE_REVIEW_POST_REQ= 3002;

    public static final int  COURSE_REVIEW_POST_EDIT_REQ= 3003;

    public static final int  COURSE_REVIEW_POST_SUCCESS= 3004;

    public static final String  COURSE_REVIEW="Course/getReview";

    public static final String  COURSE_MEMBER_CHECK="Order/show";

    /**
     * USER_FAVORITE_FRAGMENT and USER_FAVORITE_TITLE line up by index: the course fragment goes
     * with the course-favorites title, and the works fragment with the works-favorites title.
     * Reordering one array without the other would pair tabs with the wrong titles.
     */
    public static final String  USER_FAVORITE_FRAGMENT[]={"UserFavoriteCourseFragment","UserFavoriteWorksFragment"};

    public static final String  USER_FAVORITE_TITLE[]={"收藏的课程","收藏的作品"};

    public static final String  WORK_ID="homeworkId";

    public static final String  WORK_DISCUSSION_COUNT="discussionCount";

    public static final String  HOMEWORK_LIST="Homework/getHomeworkList";

    public static final String  HOMEWORK_INFO="Homework/getHomeworkById";

    public static final String  HOMEWORK_COMMENT="Homework/getHomeworkCommentById";

    public static final String  COURSE_MEDIA_URL="Course/getCourseMediaUri";

    public static final String  LOGIN_SUCCESS="login_success";

    public static final String  HOMEWORK_UPLOAD_EDITOR_IMAGE="Homework/uploadHomeworkImg";

    public static final String  HOMEWORK_UPLOAD_IMAGE_PREFIX="*img*XX_";

    public static final String  HOMEWORK_UPLOAD_CONTENT="Homework/uploadHomeworkContent";

    public static final String  NORMAL_CONTENT="content";

    public static final String  MEDIA_URL="mediaUrl";

    /**
     * The small codes EDIT_QUESTION=2, REPLY=1 and EDIT_REPLY=3 are all different, so none of them
     * can be mistaken for another.
     */
    public static final int  EDIT_QUESTION= 2;

    /**
     * Same value as the HTTP 200 success status code.
     */
    public static final int  OK= 200;

    /**
     * Extra key with the string value "reply_type"; it is unrelated to the integer codes around
     * it.
     */
    public static final String  REQUEST_CODE = "reply_type";

    public static final int  REPLY= 1;

    /**
     * The homework request and result codes are consecutive from 100 to 103, with
     * REVIEW_LOGIN_SUCCESS placed straight after the homework ones.
     */
    public static final int   HOMEWORK_EDIT= 100;

    public static final int   HOMEWORK_CREATE= 101;

    public static final int   HOMEWORK_SUBMIT_SUCCESS= 102;

    public static final int   REVIEW_LOGIN_SUCCESS= 103;

    public static final String   HOMEWORK_DISCUSS = "Homework/getDiscussion";

    public static final String   HOMEWORK_POST_DISCUSS = "Homework/discuss";

    public static final String   HOMEWORK_DELETE_DISCUSS = "Homework/discussDelete";

    public static final String   POST_ID = "post_id";

    public static final String   THREAD_ID = "thread_id";

    public static final int   EDIT_REPLY= 3;

    public static final String   HOMEWORK_FAVORITE= "Homework/favorite";

    public static final String   HOMEWORK_UNFAVORITE= "Homework/unfavorite";

    /**
     * Each of the two fragment/title pairs lines up by index, with the premium or live entry at
     * index 0 and the open entry at index 1. The two title arrays hold the same texts but are
     * separate arrays.
     */
    public static final String[] INDEX_FRAGMENT = {"PremiumCourseFragment","OpenCourseFragment"};

    public static final String[] INDEX_FRAGMENT_TITLE = {"直播课程","公开课"};

    public static final String[] MY_COURSE_FRAGMENT = {"UserLiveCourseFragment","UserOpenCourseFragment"};

    public static final String[] MY_COURSE_TITLE = {"直播课程","公开课"};

    public static final int LIMIT = 10;

    public static final String COURSE_REVIEW_COUNT = "reviewCount";

    public static final String COURSE_MY_REVIEW_ID= "reviewId";

    /**
     * The four live-status values are matched as exact strings, so spelling and case must stay
     * identical to the values they are compared with.
     */
    public static final String  LIVE_STATUS_WILLBELIVE = "willBeLive";

    public static final String  LIVE_STATUS_LIVING = "living";

    public static final String  LIVE_STATUS_LIVEEND = "liveEnd";

    public static final String  LIVE_STATUS_HASREPLAY = "hasReplay";

    /**
     * User-facing message, in Chinese, saying that data failed to load and asking the user to
     * check that the network is available.
     */
    public static final String  DATA_LOAD_FAIL = "未能正常加载数据,请确保网络可用";

    public static final String  WECHAT_ORDER_PREPAY = "Order/wechatPrePay";

    public static final String  VIP_LEARN_COURSE = "Course/vipLearn";

    // Pairs of quick comment text and its rating
    public static final Object[] QUICK_COMMENTS={"不错", 2.0f, "感觉很好", 3.0f,"课程内容很好", 4.0f,"再接再厉，很喜欢这个课程的内容", 5.0f};

}
