/*
 * Holds the server addresses the app calls, as compile-time string constants grouped loosely by
 * feature: sign-in and accounts, base data, book shelf, homework, wrong-question review, video
 * lessons, drills, teacher class tools and web pages. Most entries join one of two prefixes on the
 * same host and port to a service path. HTTP ends in a slash and DomainUrl does not. A few entries
 * spell out the whole address instead. Nothing here holds state or runs logic, so callers only
 * read the fields and hand them to their own request or page-loading code.
 */
package com.tellelin.eduplus.educonstant;

/**
 * Every member is a public static final String set from a constant expression, so the compiler
 * copies each value into the classes that read it; after editing an address here, those classes
 * must be rebuilt too or they keep the old text.
 */
public class UrlConstant {
    /**
     * Prefix ending in a slash, so paths joined to it must not start with one: HTTP + "user/login"
     * gives one slash between port and path, while HTTP + "/user/login" would give two. It must
     * stay declared above its users, since Java rejects a forward reference by simple name in a
     * static initializer.
     */
    public static final String HTTP = "http://api.learning.example:8020/";
    /**
     * Host name alone, with no scheme, port or path, so it cannot be joined with a path to form a
     * request address the way the two prefixes can.
     */
    public static final String HTTPIP = "api.learning.example";
    /**
     * Same host and port as HTTP but without the trailing slash, so paths joined to it must start
     * with a slash, as GET_USER_INFO does below; mixing the two styles in one entry drops or
     * doubles the separator.
     */
    public static final String DomainUrl = "http://api.learning.example:8020";
    /**
     * This entry and the next five spell out the full address instead of using a prefix, so
     * changing HTTP or DomainUrl does not move them; each must be edited by hand to follow a host
     * or port change.
     */
    public static final String LISTBOOK = "http://api.learning.example:8020/bookStore/listBookBySub";
    public static final String BOOKINFO = "http://api.learning.example:8020/bookStore/bookInfoBySubId";
    public static final String LIST_BOOK_RECOMMEND = "http://api.learning.example:8020/bookStore/listBookRecommend";
    public static final String SEND_CODE = "http://api.learning.example:8020/user/getVerifyCode";
    public static final String REGISTER = "http://api.learning.example:8020/user/userRegister";
    public static final String LOGIN = "http://api.learning.example:8020/user/login";
    /**
     * GET_USER_INFO and GET_USER_INFO_IMPROVE use the slash-less DomainUrl and so carry a leading
     * slash; the user entries after them use HTTP and carry none, yet both forms produce the same
     * text before the path.
     */
    public static final String GET_USER_INFO = DomainUrl + "/user/userInfo";
    public static final String GET_USER_INFO_IMPROVE = DomainUrl + "/user/userInfoImprove";
    public static final String AUTOLOGIN = HTTP + "user/autoLogin";
    public static final String TEACHER_LOGIN = HTTP + "user/teacherLogin";
    public static final String WECHAT_REGISTER_AUTO = HTTP + "user/userWeChatRegisterAuto";// 微信老用户登录
    public static final String LOGINNEW = HTTP + "user/loginNew";// 绑定老用户
    public static final String LOGINNEWTWO = HTTP + "user/loginNewTwo";// 扫二维码登录
    public static final String LOGINBY_VERICODE = HTTP + "user/userLoginOfvericode";// 验证码登录
    /**
     * Four more fully written addresses, with the same rule as LISTBOOK: they do not follow edits
     * to the prefixes.
     */
    public static final String WECHATREGISTER = "http://api.learning.example:8020/user/userWeChatRegister";
    public static final String WECHATLOGIN = "http://api.learning.example:8020/user/userWeChatLogin";
    public static final String WECHATBINDING = "http://api.learning.example:8020/user/userWeChatBinding";
    public static final String RESETPASSWORD = "http://api.learning.example:8020/user/resetPassword";
    /**
     * Account recovery, phone binding and password-setting entries all sit under the user/ folder
     * and are built from HTTP.
     */
    public static final String UPDATE_FIND_ACCOUNT = HTTP + "user/retrieveAccount";// 找回账号
    public static final String UPDATE_FIND_PWD = HTTP + "user/retrievePassword";// 找回密码
    public static final String PHONE_BINDING = HTTP + "user/phoneBinding";// 绑定手机号
    public static final String PHONE_replacePhoneNumber = HTTP + "user/replacePhoneNumber";// 更换手机号
    public static final String setParentPass = HTTP + "user/setParentPass";// 设置家长密码
    public static final String setStudentPass = HTTP + "user/setStudentPass";// 设置学生密码
    public static final String bindOldUserNameForTenCent = HTTP + "user/bindOldUserNameForTenCent";
    public static final String setNewUserNameForTenCent = HTTP + "user/setNewUserNameForTenCent";
    /**
     * Version and base-data lookups are plain reads built from HTTP; each constant is the full
     * address, with no query string, so any parameters come from the calling code.
     */
    public static final String GETVERSION = HTTP + "version/getLatestVersion";// 获取最新版本
    public static final String getSysTime = HTTP + "baseData/getSysTime";// 获取系统时间
    public static final String GETBASEDATA = HTTP + "baseData/getBaseData";// 获取基本数据
    public static final String GET_LIST_EDITION = HTTP + "baseData/getlistEdition";// 获取版本信息
    public static final String GET_LIST_Chapter = HTTP + "baseData/getChapterList";// 获取元素对应章节
    /**
     * Two separate entries for the same area: GET_LIST_GradeAndChapter1 targets getGradeAndChapter
     * and GET_LIST_GradeAndChapter targets getGradeAndChapterNew, so the name without the digit is
     * the one on the New path.
     */
    public static final String GET_LIST_GradeAndChapter1 = HTTP + "baseData/getGradeAndChapter";// 根据到科目获取其下面的年级和对应章节
    public static final String GET_LIST_GradeAndChapter = HTTP + "baseData/getGradeAndChapterNew";// 根据到科目获取其下面的年级和对应章节
    public static final String GET_LIST_KnowledgePoint = HTTP + "baseData/getKnowledgePointlist";// 获取年级章节知识点下面的知识点
    /**
     * Book shelf content and personal shelf list live under bookShelf/, while paper submission
     * sits under paper/; all three use HTTP.
     */
    public static final String GET_BOOK_CONTENT = HTTP + "bookShelf/getBookContentNew";// 获取文本书内容
    public static final String BOOK_SHELF_LIST = HTTP + "bookShelf/listPersonalBook";// 获取个人书架
    public static final String POST_SUBMIT_PAPER = HTTP + "paper/submitPaper";// 提交试卷
    public static final String GET_LIST_getBanner = HTTP + "baseData/getBanner";// 获取书架轮播图片
    public static final String GET_LIST_Grade = HTTP + "baseData/getListGrade";// 获取年级数据
    public static final String GET_TODO_HOMEWORK_COUNT = HTTP + "user/countHomeworkToDo";// 获取待做作业的条数
    public static final String GETNOTEKNOW = HTTP + "baseData/getTopKnowledgePoint";// 获取最不会的知识点
    /**
     * The wallet, CD key and recharge entries use DomainUrl with a leading slash; MYCDKEY points
     * into the ThirdPartyCDKey folder, while MYCDKEY_cdkeyPayVip points into cdkey.
     */
    public static final String MYWALLET = DomainUrl + "/user/account";// 我的钱包
    public static final String MYCDKEY = DomainUrl + "/ThirdPartyCDKey/listThirdPartyCDKeyById";
    public static final String MYCDKEY_cdkeyPayVip = DomainUrl + "/cdkey/cdkeyPayVip";//cdkey兑换VIP
    public static final String MYWALLET_getRechargeAmount = DomainUrl + "/account/getRechargeAmount";// 获取可充值金额
    /**
     * Saving and cancelling a collected question form a pair under handlePaper/; check-in and
     * sharing entries follow under checkin/.
     */
    public static final String START_COLLECTION = HTTP + "handlePaper/saveCollectionQuestion";// 收藏题目
    public static final String CANCEL_COLLECTION = HTTP + "handlePaper/cancelCollectionQuestion";// 取消收藏题目
    public static final String SHAREOFBEANS = HTTP + "checkin/shareOfbeans";// 分享
    public static final String WECHAT_SHARE = HTTP + "checkin/weChatShare";// 微信分享
    public static final String userCheckIn = HTTP + "checkin/userCheckIn";// 签到
    public static final String userCheckInsignOneDetails = HTTP + "checkin/signOneDetails";// 签到详情
    /**
     * These wrongQuestion and question entries use HTTP, while the wrongQuestion lookups from
     * KNOW_LEDGE_INFO on use DomainUrl; the folder is the same, only the join style differs.
     */
    public static final String GET_WRONG_QUESTION_HTML = HTTP + "wrongQuestion/getWrongQuestionHtml";// 获取错题HTML T卷的结果
    public static final String SAVE_WRONG_STUDENT_IMG = HTTP + "wrongQuestion/saveStudentResultWrong";//保存错题
    public static final String HAVE_MASTERED = HTTP + "wrongQuestion/haveMastered";//已掌握~~~
    public static final String POST_insertMistakeRecord = HTTP + "question/insertMistakeRecord";//错题不计入班级名次
    /**
     * The study report entries all use DomainUrl and the studyReport folder, so any new report
     * path added here needs a leading slash.
     */
    public static final String GET_STUDY_STATUS = DomainUrl + "/studyReport/studyStatus";// 获取学习状态页面统计信息
    public static final String GET_STUDY_REPORT_OVERVIEW = DomainUrl + "/studyReport/studyReportOverview";// 获取学习状态页面的学习报告总览信息
    public static final String GET_STUDY_KP_REPORT_OVERVIEW = DomainUrl + "/studyReport/kpReportOverview";// 获取学习状态页面的知识点学习情况
    public static final String GET_STUDY_LIST_REPORT_OVERVIEW = DomainUrl + "/studyReport/kpListOverview";// 获取学习状态页面的知识点学习报告总览信息
    public static final String GET_TEST_EVALUATION_REPORT = DomainUrl + "/studyReport/testEvaluationReportOverview";// 获取学习状态页面的评测报告总览信息
    /**
     * The homework list, paper list and homework subject entries use DomainUrl; the homework
     * detail and analysis entries further down use HTTP for the same homework folder.
     */
    public static final String GET_HOMEWORK_LIST = DomainUrl + "/homework/listMyHomework";// 获取学生作业列表
    public static final String GET_EXAMINATION_LIST = DomainUrl + "/paper/listPaper";// 获取考测数据列表
    public static final String GET_HOMEWORK_SUBJECT = DomainUrl + "/homework/gethomeworksubject";// 获取学生作业列表--科目
    public static final String KNOW_LEDGE_INFO = DomainUrl + "/wrongQuestion/listWrongQuestionPoint";
    public static final String KNOW_LEDGE_WrongQuestionPointKp_INFO = DomainUrl + "/wrongQuestion/listWrongQuestionPointKpid";
    public static final String QUESTION_TYPE_INFO = DomainUrl + "/wrongQuestion/getqttypelist";
    public static final String QUESTION_TYPE_listWrongQuestionPointChid_INFO = DomainUrl + "/wrongQuestion/listWrongQuestionPointChid";

    public static final String WRONGQUESTION = DomainUrl + "/wrongQuestion/listQuestionErrorRecord";//改版后 错题为最新接口
    /**
     * These three end in .html and name pages under wrong/, unlike the extensionless data paths
     * around them.
     */
    public static final String WRONG_SEE_HTML_NEW = HTTP + "wrong/list.html";//改版 查看错题解析
    public static final String WRONG_DO_QUESTION = HTTP + "wrong/do-question.html";//改版 再做一次
    public static final String WRONG_DO_SUGGESTION = HTTP + "wrong/suggestion.html";//改版 学习建议
    public static final String WRONG_ITEM = DomainUrl + "/wrongQuestion/getWrongItem";//改版 需要自己出题
    /**
     * DomainUrl plus "/wrong/question-info.html" yields the same text as HTTP plus
     * "wrong/question-info.html" would, so this page sits in the same folder as
     * WRONG_SEE_HTML_NEW.
     */
    public static final String WRONG_QUESTION_ANSWER = DomainUrl + "/wrong/question-info.html";//改版 错题解析

    public static final String GET_HOME_ANALYSIS = HTTP + "homework/gethomeanalysis";// 获取学生作业分析
    public static final String GET_HOMEWORKINFO = HTTP + "homework/getmyhomeworkinfo";// 获取学生作业详情 手机版
    public static final String MYCALSSINFO = HTTP + "user/getMyClassInfo";// 获取自己班级信息
    public static final String SHOPPINGCART = HTTP + "user/shoppingCart";// 获取图书购物车数据
    public static final String SHOPPINGCARTUPDATE = HTTP + "user/shoppingCartUpdate";// 更新图书购物车数据

    //我的班级
    public static final String FIND_MYCLASS_INFO = DomainUrl + "/user/getMaterClassInfo"; // 查找班级
    /**
     * JOINCLASS and the rest of the class group use HTTP and paths without a leading slash; the
     * entry just above, for finding a class, uses DomainUrl instead.
     */
    public static final String JOINCLASS = HTTP + "user/joinClass"; // 加入班级
    public static final String HOMEWORK_REVIEWI = HTTP + "homework/saveStudentReviewi"; // 点亮火眼
    public static final String GETSTUDENTCALSSINFO = HTTP + "user/getClassStudentInfo";// 获取学生已加入班级信息（6个班级信息）

    /**
     * The homework result page, answer save and result save share the homework/ folder through
     * HTTP.
     */
    public static final String GET_HOMEWORK_RESULT = HTTP + "homework/getmyhomeworkresulthtml";// 获取作业结果提交页面 手机版
    public static final String SAVE_HOMEWORK_ANSWER = HTTP + "homework/saveHomeworkAnswer";// 保存作业答案
    public static final String SAVE_HOMEWORK_STUDENT_RESULT = HTTP + "homework/saveStudentResult";// 保存学生作业结果
    /**
     * The third-party app and path lists plus the logout and verify entries use DomainUrl, so any
     * neighbour added here with HTTP must drop the leading slash.
     */
    public static final String GET_THIRD_PARTY_APP = DomainUrl + "/ThirdPartyApp/listStudentApp";
    public static final String GET_THIRD_PARTY_listPath = DomainUrl + "/ThirdPartyPath/listPath";
    public static final String GET_USER_LOGOUT = DomainUrl + "/user/logOut";
    public static final String GET_USER_verifyOut = DomainUrl + "/user/verifyOut";

    public static final String GET_CASH_WITH_DRAW = HTTP + "account/cashWithdraw";// 提现
    public static final String GET_LIST_BOOK_INDEX = DomainUrl + "/bookShelf/listBookIndex";// 获取当前用户的大数据的书
    public static final String GET_BOOK_HISTORY = HTTP + "bookShelf/getBookHistoryList";// 获取阅读历史，根据用户，播本id，章id，排序
    /**
     * Partner reading and login entries stay on the same host under their own folders, reached
     * through HTTP.
     */
    public static final String GET_sanXReading = HTTP + "sanXReading/SXLogin";// 获取三秀阅读币数据
    public static final String getJianxiangInfo = HTTP + "jianxiang/getJianxiangInfo";
    public static final String getsunflowerInfo = HTTP + "sunflower/autoLogin";

    public static final String GET_DicUpdateTime = DomainUrl + "/baseData/getDicUpdateTime";// 获取字典数据
    public static final String GET_LIST_Banners = DomainUrl + "/baseData/findBook";// 查找图书
    public static final String ORDER_DOWN = DomainUrl + "/account/orderDown";// 所有订单提交
    /**
     * Although it sits among DomainUrl data entries, DO_TESTING_QUESTION_HTML is an .html page
     * under testing/ built from HTTP.
     */
    public static final String DO_TESTING_QUESTION_HTML = HTTP + "testing/do_question.html";// 动态测试新的
    public static final String GET_QUESTION_TYPE = DomainUrl + "/handlePaper/getQuestionType";// 习题本出题
    /**
     * Each video folder named in this block, weiKeVideo, weiKeEnglishVideo, weiKePsychologyVideo,
     * weiKeXcjwlVideo and weiKeTyVideo, has both a list path and an addWeikePlaybackVolume path
     * here.
     */
    public static final String GET_weiKeVideo_getWeikeUrlOfEnglish = DomainUrl + "/weiKeEnglishVideo/getWeikeEnglishList";// 英语微课
    public static final String GET_weiKeVideo_weiKeUrlxinli = DomainUrl + "/weiKePsychologyVideo/getWeikePsychologyList";// 心理微课
    public static final String GET_weiKeVideo_weiKeurlListxc = DomainUrl + "/weiKeXcjwlVideo/getWeikeXcjwlList";// 小初教和理微课
    public static final String GET_weiKeVideo_weiKeUrlByFidjp = DomainUrl + "/weiKeTyVideo/getWeikeTyList";// 体育微课
    /**
     * This recommendation entry points into wrongQuestion rather than a video folder, and its path
     * looks a video up by question id.
     */
    public static final String GET_weiKeVideo_weiKeRecommend_QUESTION = DomainUrl + "/wrongQuestion/getVideoIdByQuestionId";// 常规测试-为您推荐
    public static final String GET_weiKeVideo_weiKeRecommend = DomainUrl + "/weiKeVideo/weiKeRecommend";// 为您推荐
    public static final String GET_weiKeVideo_weiKeVideoList = DomainUrl + "/weiKeVideo/weiKeVideoListBySubjectId";// 微课视频列表
    public static final String GET_weiKeVideo_weiKeVideo = DomainUrl + "/weiKeVideo/addWeikePlaybackVolume";// 微课视频播放
    public static final String GET_weiKeVideo_weiKeEnglishVideo = DomainUrl + "/weiKeEnglishVideo/addWeikePlaybackVolume";// 英语微课播放次数
    public static final String GET_weiKeVideo_weiKePsychologyVideo = DomainUrl + "/weiKePsychologyVideo/addWeikePlaybackVolume";// 心理微课播放次数
    public static final String GET_weiKeVideo_weiKeXcjwlVideo = DomainUrl + "/weiKeXcjwlVideo/addWeikePlaybackVolume";// 小初教的三门微课播放次数
    public static final String GET_weiKeVideo_weiKeTyVideo = DomainUrl + "/weiKeTyVideo/addWeikePlaybackVolume";// 体育微课播放次数
    /**
     * Points at a different host with no port and ends in a slash, so it is joined like HTTP but
     * does not follow HTTP or DomainUrl when they change.
     */
    public static final String GET_weiKeVideo_GetKeCheng = "http://api.videocourse.example/partner/";// 获取视频用户信息
    /**
     * Drill summary, parent paper saving and parent homework use DomainUrl, while parent homework
     * creation on the next lines uses HTTP.
     */
    public static final String PAPER_DRILL = DomainUrl + "/handlePaper/handlePaperDrill";// 小结
    public static final String PARENT_SAVE_PAPER = DomainUrl + "/handlePaper/parentSavePaperByName"; // 家长出的题
    public static final String PARENT_HOMEWORK = DomainUrl + "/homework/parentGetHomework";
    public static final String PARENT_SAVE_HOMEWORK = HTTP + "homework/createHomeworkByParent"; // 家长布置作业
    public static final String GET_shareImg = DomainUrl + "/share/shareImg"; // 分享
    public static final String CLASS_HOMEWORK = HTTP + "homework/getClassesByHomeworkId";
    //习题本
    public static final String HTML_EXERCISEBOOK_DETAIL = HTTP + "exerciseBook/exerciseBook-detail.html";//练题
    /**
     * Practice and result pages, first under exerciseBook/ and then under book/, all built from
     * HTTP.
     */
    public static final String HTML_EXERCISEBOOK_RESULT = HTTP + "exerciseBook/exerciseBook-result.html";//错题本
    public static final String HTML_BOOK_QUESTION_DETAIL = HTTP + "book/book-detial.html";//练题
    public static final String HTML_BOOK_QUESTION_RESULT = HTTP + "book/book-result.html";//错题本


    // 补充题目
    public static final String SUBMIT_RESULT = HTTP + "bookShelf/submitSelfBatchResult";
    /**
     * Answer saving, progress and record creation share the bookShelf folder with SUBMIT_RESULT
     * above.
     */
    public static final String SAVE_QUESTION_ANSWER = HTTP + "bookShelf/saveQuestionAnswerNew";
    public static final String SAVE_READ_PROGRESS = HTTP + "bookShelf/saveProgress";
    public static final String CREATE_NEW_BOOK_RECORD = HTTP + "bookShelf/createNewBookRecord";


    /**
     * GET_BOOK_RESULT fetches a result page from bookShelf/; the four accuradrill entries cover
     * fetching a page, fetching a result page, saving an answer and submitting a result.
     */
    public static final String GET_BOOK_RESULT = HTTP + "bookShelf/getStudentBookResultHtml"; // 获取三门结果页面
    public static final String GET_ACCURADRILL_RESULT = HTTP + "accuradrill/getAccuradrillResultHtml";
    public static final String GET_ACCURADRILL_HTML_INFO = HTTP + "accuradrill/getAccuradrillHtml";
    public static final String SAVE_ACCURADRILL_ANSWER = HTTP + "accuradrill/saveAccuradrillAnswer";
    public static final String SUBMIT_ACCURADRILL_RESULT = HTTP + "accuradrill/submitSelfBatchAccuradrillResult";


    // ===网络图片替换=============================
    public static final String imgReplace = HTTP + "imgReplace/getImg";

    // ==============个人中心====================================================
    public static final String informationsHeart = HTTP + "heartbear/informationsHeart";// 个人中心心跳
    /**
     * GET_BALANCE sits under user/, while its neighbours in this personal-centre group sit under
     * account/ and informations/.
     */
    public static final String GET_BALANCE = HTTP + "user/getBalance";// 去充值
    public static final String VIPTYPELIST = HTTP + "account/vipTypeList";// 会员信息列表
    public static final String getInformationsList = HTTP + "informations/getInformationsList";// 消息通知
    public static final String InformationsalreadyReadAll = HTTP + "informations/alreadyReadAll";// 消息通知 全部已读
    public static final String InformationsalreadyRead = HTTP + "informations/alreadyRead";// 消息通知 一条已读
    public static final String InformationsclearAll = HTTP + "informations/clearAll";// 消息通知 清除所有通知


    // ==============老师班级==========================
    public static final String CLASS_REPORT_ACCURACY = HTTP + "teacherStudyReport/getClassHomeworkAvgAccuracy";
    /**
     * Teacher entries spread across the teacherStudyReport, homework and user folders; most use
     * HTTP, but TEACHER_SAVE_MASTERY_QUESTION and TEACHER_SEND_MESSAGE use DomainUrl with a
     * leading slash.
     */
    public static final String STUDENT_HOMEWORK_MARKING = HTTP + "homework/updateHomeworkResultAfterMarking";
    public static final String CLASS_TEACHER_STUDENT = HTTP + "teacherStudyReport/getStudentInClass";
    public static final String STUDENT_REPORT_ACCURACY = HTTP + "teacherStudyReport/getPerHomeworkAccuracy";
    public static final String STUDENT_REPORT = HTTP + "teacherStudyReport/getQuestionErrorRecord";
    public static final String STUDENT_REPORT_DETAIL = HTTP + "teacherStudyReport/knowledgePointAnalysis";
    /**
     * knowledgePointAnalysis and knowledgePointAnalysisNew are separate paths with separate
     * constants, so both remain callable.
     */
    public static final String STUDENT_REPORT_DETAILNew = HTTP + "teacherStudyReport/knowledgePointAnalysisNew";
    public static final String STUDENT_REPORT_RANK = HTTP + "teacherStudyReport/showClassRank";
    public static final String TEACHER_CLASS_REPORT = HTTP + "teacherStudyReport/getClassQuestionErrorRecord";
    public static final String TEACHER_CLASS_REPORT_DETAIL = HTTP + "teacherStudyReport/knowledgePointErrorRateInfoList";
    public static final String MANAGE_HOMEWORK = HTTP + "homework/listHomework";
    public static final String CLASS_TEACHER = HTTP + "teacherStudyReport/getTeacherClasses";
    public static final String STUDENT_LIST_HOMEWORK = HTTP + "homework/selectStudentByClassIdAndHomeworkId";
    public static final String PUBLISHI_HOMEWORK = HTTP + "homework/homeworkPublishByStartdate";
    public static final String VIEWER_HOMEWORK = HTTP + "homework/selectHomeworkQuestionListByHomeworkId";
    public static final String SAVE_HOMEWORK = HTTP + "homework/createHomework";
    public static final String SAVE_BLANK_HOMEWORK = HTTP + "homework/publishBlankHomework";
    public static final String TEACHER_MASTERY_HTML = HTTP + "paper/paper-mastery.html";
    public static final String TEACHER_SAVE_MASTERY_QUESTION = DomainUrl + "/handlePaper/savePaperByMastery";
    public static final String TEACHER_SEND_MESSAGE = DomainUrl + "/informations/sendClassInfromations";
    public static final String GET_TEACHER_CLASS_INFO = HTTP + "homework/getClassByTeacher";
    public static final String SAVE_PAPER = HTTP + "handlePaper/savePaperByName";
    public static final String SAVE_STUDENT_RESULT = HTTP + "autogenicDrill/saveStudentResult";
    /**
     * Class creation, saving, removal, listing and membership edits all go through user/ via HTTP.
     */
    public static final String CREATE_TEACHER_CLASS = HTTP + "user/createClass";// 创建班级
    public static final String CREATE_saveClass_CLASS = HTTP + "user/saveClass";// 保存班级
    public static final String DELETE_TEACHER_CLASS = HTTP + "user/removeClass";// 删除班级
    public static final String LIST_CLASS_TEACHER = HTTP + "user/listClassTeacher";
    public static final String LIST_TEACHER_CLASS = HTTP + "user/listTeacherClass";
    public static final String LIST_CLASS_STUDENT = HTTP + "user/listClassStudent";
    public static final String SAVE_CLASS_TEACHER = HTTP + "user/saveClassTeacher";
    public static final String SAVE_CLASS_STUDENT = HTTP + "user/saveClassStudent";
    public static final String TEACHER_JOIN_CLASS = HTTP + "user/teacherJoinClass";
    public static final String HTML_HOMEWORK_DETIAL = HTTP + "homework/homework-detial.html";//练题
    /**
     * Despite its name, HTML_HOMEWORK_MARKING points under paper/handle-paper/, not homework/.
     */
    public static final String HTML_HOMEWORK_MARKING = HTTP + "paper/handle-paper/marking-paper-result.html";//阅卷
    public static final String HTML_HOMEWORK_VIEWER = HTTP + "homework/homework-viewer.html";//作业页面
    public static final String HTML_HOMEWORK_RESULT = HTTP + "homework/homework-result.html";//作业结果
    public static final String HTML_PAPER_DETIAL = HTTP + "paper/paper-detial.html";//练题
    public static final String HTML_PAPER_RESULT = HTTP + "paper/paper-result.html";//作业结果
    /**
     * Adaptive drill data entries use the adaptiveDrill folder with a capital D, while the page at
     * HTML_adaptivedrill_DETIAL uses adaptivedrill in lower case; the two spellings are different
     * path segments.
     */
    public static final String POST_saveAdaptivedrillAnswer = HTTP + "adaptiveDrill/saveAdaptivedrillAnswer";//专项巩固做题接口
    public static final String GET_adaptiveDrill = HTTP + "adaptiveDrill/listAdaptiveDrillQuestions";//专项巩固 列表获取
    public static final String HTML_adaptivedrill_DETIAL = HTTP + "adaptivedrill/paper-detial.html";//专项巩固做题页面
    public static final String GET_adaptiveDrill_getKnowledgeReportList = HTTP + "adaptiveDrill/getKnowledgeReportList";//获取知识点列表 adaptiveDrill
    public static final String GET_adaptiveDrill_getDrillScore = HTTP + "adaptiveDrill/getDrillScore";//获取专项点列表 adaptiveDrill
    public static final String GET_adaptiveDrill_getHistory = HTTP + "adaptiveDrill/getHistory";//专项巩固 历史记录
    public static final String GET_adaptiveDrill_getReportQuestionList = HTTP + "adaptiveDrill/getReportQuestionList";//专项巩固 巩固报告
    public static final String GET_adaptiveDrill_getKnowledgeDetial = HTTP + "adaptiveDrill/getKnowledgeDetial";//专项巩固 -知识点的详细内容
    public static final String GET_adaptiveDrill_getDifficultyReportList = HTTP + "adaptiveDrill/getDifficultyReportList";//专项巩固 -巩固强项
    public static final String GET_adaptiveDrill_getMistakeList = HTTP + "adaptiveDrill/getMistakeList";//专项巩固 错题
    public static final String GET_adaptiveDrill_getMistakeQuestion = HTTP + "adaptiveDrill/getMistakeQuestion";//专项巩固 错题--对应错题单元的错题
    public static final String GET_adaptiveDrill_getNonchoiceSelfBatch = HTTP + "adaptiveDrill/getNonchoiceSelfBatch";//专项巩固 补充题目
    /**
     * Three review-saving entries exist: HOMEWORK_REVIEWI under homework/, this one under
     * adaptiveDrill/ and SAVEREVIEWI_EXERCISE under autogenicDrill/, so the caller picks the one
     * matching the drill type.
     */
    public static final String SAVEREVIEWI = HTTP + "adaptiveDrill/saveReviewiInfo";//点亮火眼


    public static final String HTML_TASK_QUESTION = HTTP + "task/do_question.html";//查漏补缺题目
    public static final String HTML_EXERCISE_DO_QUESTION = HTTP + "exercise/do_question.html";//习题本题目
    public static final String HTML_TASK_REVIEW = HTTP + "task/review_question.html";//查漏补缺点亮火眼结果，带补充式题目
    public static final String HTML_EXERCISE_RESULT_HTML = HTTP + "exercise/result_question.html";//习题本结果--用户做完题后，直接跳转显示结果
    /**
     * HTML_TASK_RESULT points at task/mistake_question.html, so the task result and mistake pages
     * are the same file, while exercise and testing have separate result_question and
     * mistake_question pages.
     */
    public static final String HTML_TASK_RESULT = HTTP + "task/mistake_question.html";//查漏补缺结果页
    public static final String HTML_TESTING_RESULT_HTML = HTTP + "testing/result_question.html";//测试类结果--用户做完题后，直接跳转显示结果
    public static final String HTML_EXERCISE_MISTAKE = HTTP + "exercise/mistake_question.html";//习题本错题页
    public static final String HTML_TESTING_MISTAKE = HTTP + "testing/mistake_question.html";//测试类错题页

    /**
     * Holds the same value as HTTP, so changing HTTP changes this alias too.
     */
    public static final String HTML_HTTP = HTTP;//客户端和H5的web的前缀

    /**
     * Autogenic drill data entries use the autogenicDrill folder; the matching pages below use
     * autogenicdrill in lower case.
     */
    public static final String POST_autogenicDrillResult = HTTP + "autogenicDrill/submitPaper";//提交结果
    public static final String GET_autogenicDrill = HTTP + "autogenicDrill/listAutogenicDrillQuestions";//获取自个性化巩固的数据
    public static final String GET_autogenicDrill_getDrillScore = HTTP + "autogenicDrill/getDrillScore";//获取专项点列表 autogenicDrill
    public static final String GET_autogenicDrill_getHistory = HTTP + "autogenicDrill/getHistoryList";//解题中心 历史记录
    public static final String GET_autogenicDrill_getAutogenicDrillResult = HTTP + "autogenicDrill/getAutogenicDrillResult";//解题中心 错题历史
    public static final String GET_autogenicDrill_getReportQuestionList = HTTP + "autogenicDrill/getReportQuestionList";//开始巩固
    public static final String GET_autogenicDrill_getKnowledgeDetial = HTTP + "autogenicDrill/getKnowledgeDetial";//知识点详情
    public static final String GET_autogenicDrill_getMistakeList = HTTP + "autogenicDrill/getAutogenicDrillMistakeList";//错题第一页
    public static final String GET_autogenicDrill_getMistakeQuestion = HTTP + "autogenicDrill/getMistakeQuestion";//错题巩固题目
    public static final String SAVEREVIEWI_EXERCISE = HTTP + "autogenicDrill/saveReviewiInfo";//点亮火眼
    /**
     * These two pages share the adaptivedrill/ folder with HTML_adaptivedrill_DETIAL, although
     * they sit among the autogenic drill entries.
     */
    public static final String HTML_adaptivedrill_PaperMistake = HTTP + "adaptivedrill/paper-mistake.html";//解题中心错题页面
    public static final String HTML_adaptivedrill_SelfBatch = HTTP + "adaptivedrill/paper-result.html";//解题中心补充题目
    public static final String HTML_autogenicDrill_DETIAL = HTTP + "autogenicdrill/paper-detial.html";//自个性化巩固做题
    public static final String HTML_autogenicdrill_PaperMistake = HTTP + "autogenicdrill/paper-mistake.html";//自个性化巩固错题
    public static final String HTML_autogenicdrill_SelfBatch = HTTP + "autogenicdrill/paper-result.html";//自个性化巩固补充题目
    /**
     * HTML_TEST and HTML_TEST_ANSWER point at two different pages under paper/handle-paper/.
     */
    public static final String HTML_TEST = HTTP + "paper/handle-paper/handle-paper.html";//测试结果错封题目
    public static final String HTML_TEST_ANSWER = HTTP + "paper/handle-paper/paper-detail.html";//测试结果错封题目
    //新版H5题目接口
    public static final String GET_baseData_getQuestionTypeList = HTTP + "baseData/getQuestionTypeList";
    /**
     * Chapter question types and suggested types by chapter or by knowledge point are separate
     * base-data reads through HTTP.
     */
    public static final String GET_baseData_getChapterQuestionTypeList = HTTP + "baseData/getChapterQuestionTypeList";
    public static final String GET_baseData_listSuggestQuestionTypeCh = HTTP + "baseData/listSuggestQuestionTypeCh";
    public static final String GET_baseData_listSuggestQuestionTypeKp = HTTP + "baseData/listSuggestQuestionTypeKp";


    /**
     * Fully written address on the same host but on port 90 and naming a .json file, so it follows
     * neither prefix and keeps its value when the port in HTTP changes.
     */
    public static final String HTML_BANNER = "http://api.learning.example:90/banner/banner.json";//Bannertip
    /**
     * Ends with promotionUserId= and no value, so callers append the user id directly; a value
     * holding characters reserved in query strings would need URL encoding first.
     */
    public static final String HTML_PROMOTION_REGISTER = HTTP + "promotion/promotionRegister.html?promotionUserId="; //推广注册页面

}
