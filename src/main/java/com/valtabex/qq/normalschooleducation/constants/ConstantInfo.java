/*
 * Holds the app's shared state as public static fields, none of them final, so any class reads and
 * reassigns them directly and the values last only as long as the process. RetrofitHelper reads
 * three of them. It rebuilds its Retrofit once BASE_URL no longer matches the URL it was built
 * with. It sends subjectId in the appid header on each request, and it adds the token header only
 * while user_token is non-empty.
 */
package com.valtabex.qq.normalschooleducation.constants;

import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.NormalOrNotQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PracticeResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.ReciteQuestionIndexEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide state: the settings below, the user's login data (restored from SPUtils by
 * StartActivity) and what the screens hand each other.
 */
public class ConstantInfo {
    /** Settings: the backend, the OCR service, the agreement pages and the socket server; they point at this machine. */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    public static String OCR_URL = "http://127.0.0.1:8080/ocr/general_basic";
    public static String privacyArgumentUrl = "http://127.0.0.1:8080/files/privacy.html";
    public static String useArgumentUrl = "http://127.0.0.1:8080/files/agreement.html";
    public static String SOCKET_HOST = "127.0.0.1";
    public static int SOCKET_PORT = 8090;
    /** WeChat OpenSDK app id (placeholder). */
    public static String APP_ID = "WX_APP_ID_PLACEHOLDER";

    // user
    public static String user_token = "";
    /**
     * Fields without an initialiser start at 0, false or null. For example, userId is 0 and
     * commentAdvertise is null until code assigns them.
     */
    public static int userId;
    public static String userPhone = "";
    public static String headIcon = "";
    public static boolean isVip;
    public static String key = "";
    public static String currentTime = "";
    public static boolean isSetSubject;
    public static boolean isUpdateUserInfo;
    public static boolean modifyPhone;
    public static String hcJson = "";

    // exam target, subject and place
    public static int targetId;
    public static int studyPhaseId;
    public static int welcomeSubjectIds;
    public static String welcomeProvince = "";
    public static String welcomeCity = "";
    /**
     * Changing subjectId changes the appid header of every later request at once, because the
     * interceptor reads it on each call.
     */
    public static int subjectId;
    public static int subjectPos;
    public static String province = "";
    public static String city = "";
    public static String cityName = "";

    // app config
    public static boolean isProvideReal;
    public static boolean isServiceOpen;
    public static String appShareLogo = "";
    public static AdvertiseEntity commentAdvertise;

    // practice settings
    public static boolean isNight;
    /**
     * sizeType starts at 2 and size at 1f, and the three switches below start true.
     */
    public static int sizeType = 2;
    public static float size = 1f;
    public static boolean rightSkipNext = true;
    public static boolean addMyWrong = true;
    public static boolean removeMyWrong = true;

    // practice and exam pages
    public static int currentTiType = 1;
    public static int changeModelPosition;
    public static int countOnCreate;
    public static boolean isLastPage;
    public static boolean isMyAnswerShow;
    public static boolean judgeAnswer;
    public static boolean isDragButton;
    public static boolean isWalkStop;
    /**
     * Each list is a single shared instance, so a screen that clears or refills one changes what
     * every other screen sees.
     */
    public static List<Integer> recordLocalSubject = new ArrayList<>();
    public static List<PracticeResultEntity> pResultList = new ArrayList<>();
    public static List<NormalOrNotQuestionEntity> normalOrNotQuestionEntitiesList = new ArrayList<>();
    public static List<ReciteQuestionIndexEntity> mReciteIndex = new ArrayList<>();

    // placeholders
    public static List<String> testData = new ArrayList<>(Arrays.asList("1", "2", "3"));
    public static String testPicOne = "";
    public static String testPicTwo = "";
    public static String testPicThree = "";
}
