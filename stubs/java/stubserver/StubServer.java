// Stand-in for the app's REST backend (ApiInterface under url()+"api/", ApiInterfaceAmazon under url()) and for the
// S3 uploads (PUT url()+"<bucket>/<key>"): the JDK's HTTP server on 127.0.0.1, answering from stub-backend.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    /** Per-user state kept on the stored user but never sent in a profile. */
    private static final Set<String> PRIVATE = Set.of("password", "credits", "subscriptions", "fcm_token", "survey_id",
            "school_name", "devices", "practice_answers", "se_answers", "completed_exams", "feedback", "survey_answers",
            "exam_attempts", "completed_tests");

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<JsonObject> questions = new CopyOnWriteArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    private interface Route {
        JsonObject answer(Call call);
    }

    /** One request: its query, form or multipart fields, its JSON body, and the token's user. */
    private static final class Call {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        JsonObject user;

        String p(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        boolean has(String name) {
            String value = p(name);
            return value != null && !value.isEmpty();
        }
    }

    private StubServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-backend.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        authRoutes();
        homeRoutes();
        userRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Bytes of each S3 upload, by "<bucket>/<key>". */
    public Map<String, byte[]> uploads() {
        return uploads;
    }

    /** Questions posted through callToAddQuestion, oldest first. */
    public List<JsonObject> questions() {
        return questions;
    }

    /** The stored user with this phone number (live, as the server changes it), or null. */
    public JsonObject user(String phone) {
        return first(where("users", "phone", phone));
    }

    /** The vendor's setting, style and more_menus (live: edits show in the next settings call). */
    public JsonObject vendor() {
        return db.getAsJsonObject("vendor");
    }

    // ---- routes -------------------------------------------------------------------------------

    private void api(String name, boolean auth, Route route) {
        routes.put("api/" + name, route);
        if (!auth) open.add("api/" + name);
    }

    private void authRoutes() {
        api("callToLoginApi", false, c -> {
            JsonObject user = user(c.p("phone"));
            if (user == null || !str(user, "password").equals(c.p("password"))) return result(false, "Invalid phone number or password");
            if (user.get("is_verified").getAsInt() != 1) return result(false, "Phone number is not verified");
            return userResponse(user, login(user), "Logged in successfully");
        });
        api("callToRegisterApi", false, c -> {
            if (!c.has("phone") || !c.has("password")) return result(false, "Phone number and password are required");
            if (user(c.p("phone")) != null) return result(false, "Phone number is already registered");
            JsonObject user = new JsonObject();
            int id = 0;
            for (JsonObject row : where("users", null, null)) id = Math.max(id, row.get("id").getAsInt());
            user.addProperty("id", id + 1);
            user.addProperty("phone", c.p("phone"));
            user.addProperty("password", c.p("password"));
            user.addProperty("first_name", c.p("first_name"));
            user.addProperty("is_verified", 0);
            user.addProperty("is_profile_completed", 0);
            user.addProperty("credits", 0);
            user.add("subjects", new JsonArray());
            user.add("subscriptions", new JsonArray());
            db.getAsJsonArray("users").add(user);
            sendOtp(c.p("phone"));
            return result(true, "OTP sent to " + c.p("phone"));
        });
        api("callToSendOTP", false, c -> {
            if (user(c.p("phone")) == null) return result(false, "Phone number is not registered");
            sendOtp(c.p("phone"));
            return result(true, "OTP sent to " + c.p("phone"));
        });
        api("callToVerifyRegisterOTP", false, c -> {
            JsonObject user = user(c.p("phone"));
            if (user == null || !otpMatches(c)) return result(false, "Invalid OTP");
            otps.remove(c.p("phone"));
            user.addProperty("is_verified", 1);
            return userResponse(user, login(user), "Phone number verified");
        });
        api("callToVerifyResetOtp", false, c -> otpMatches(c) ? result(true, "OTP verified") : result(false, "Invalid OTP"));
        api("callToResetPassword", false, c -> {
            JsonObject user = user(c.p("phone"));
            if (user == null || !otpMatches(c)) return result(false, "Invalid OTP");
            JsonObject failed = setPassword(user, c.p("password"), c.p("confirm_password"));
            if (failed != null) return failed;
            otps.remove(c.p("phone"));
            return result(true, "Password reset successfully");
        });
        api("getBoardList", false, c -> data(rows("boards")));
        api("getClassesList", false, c -> data(array(where("classes", "board_id", c.p("boardId")))));
        api("callToGetSettingsData", false, c -> {
            JsonObject vendor = db.getAsJsonObject("vendor");
            if (!str(vendor, "id").equals(c.p("id"))) return result(false, "Unknown vendor");
            JsonObject answer = data(vendor.get("id"));
            for (String key : List.of("setting", "style", "more_menus")) answer.add(key, vendor.get(key));
            return answer;
        });
        api("callToGetSubjectFeedForSelectiveSubject", false, c -> data(subjects(c.p("classId"), null)));
        api("callToGetSchoolList", true, c -> data(array(where("schools", "pincode", c.p("pinCode")))));
        api("callToGetCities", true, c -> data(rows("cities")));
        api("callToCompleteRegistration", true, c -> {
            JsonObject failed = setClass(c.user, c.p("class_id"));
            if (failed != null) return failed;
            if (c.has("first_name")) c.user.addProperty("first_name", c.p("first_name"));
            c.user.addProperty("registered_class_id", c.user.get("current_class_id").getAsInt());
            c.user.addProperty("is_profile_completed", 1);
            return result(true, "Profile completed");
        });
        api("callToUpdateUserProfile", true, c -> {
            if (c.has("password")) {
                JsonObject failed = setPassword(c.user, c.p("password"), c.p("confirmPassword"));
                if (failed != null) return failed;
            }
            copy(c, c.user, "pincode", "pincode");
            copy(c, c.user, "schoolCode", "school_id");
            copy(c, c.user, "schoolName", "school_name");
            copy(c, c.user, "profileImage", "profile_image");
            JsonObject answer = result(true, "Profile updated");
            answer.add("data", userData(c.user));
            return answer;
        });
        routes.put("updateUserLogin", c -> {
            if (!str(c.user, "id").equals(c.p("user_id"))) return result(false, "User does not match the token");
            list(c.user, "devices").add(c.p("device_id"));
            return result(true, "Login recorded");
        });
    }

    private void homeRoutes() {
        api("callToGetHomeFeed", true, c -> data(homeFeed(c.user)));
        api("callToGetHomeLatestFeed", true, c -> {
            JsonObject answer = data(homeFeed(c.user));
            answer.add("themeType", db.getAsJsonObject("vendor").getAsJsonObject("style").get("theme_type"));
            return answer;
        });
        api("callToGetSubjectFeed", true, c -> data(subjects(str(c.user, "current_class_id"), c.user)));
        api("callToGetAlvotiaPlusCategory", true, c -> data(rows("plus_categories")));
        api("callToGetChapterFeed", true, c -> chapterFeed(c.p("id")));
        api("callToGetVendorChapterFeed", true, c -> chapterFeed(c.p("id")));
        api("getFoundationTopicDetails", true, c -> {
            JsonObject topic = find("foundation_topics", c.p("topicId"));
            if (topic == null) return result(false, "Topic not found");
            JsonObject details = new JsonObject();
            details.add("topic", topic);
            return data(details);
        });
        api("callToGetChapterTutorialList", true, c -> tutorialList(c.user, c.p("id")));
        api("callToGetVendorTutorialList", true, c -> tutorialList(c.user, c.p("id")));
        api("getFoundationChapterDetails", true, c -> tutorialList(c.user, c.p("chapterId")));
        api("callToGetNotes", true, c -> {
            JsonObject notes = new JsonObject();
            notes.add("notes", array(where("notes", "chapter_id", c.p("id"))));
            return data(notes);
        });
        api("callToGetPracticeQuestions", true, c -> practice(c.user, c.p("id")));
        api("callToGetMCQQuestions", true, c -> practice(c.user, c.p("id")));
        api("callToSubmitAnswer", true, this::submitAnswer);
        api("callToCompleteTest", true, c -> {
            List<JsonObject> test = where("practice", "chapter_id", c.p("chapter_id"));
            if (test.isEmpty()) return result(false, "Test not found");
            if (c.has("question_id")) {
                JsonObject submitted = submitAnswer(c);
                if (!submitted.get("status").getAsBoolean()) return submitted;
            }
            int answered = 0;
            int right = 0;
            for (JsonObject question : test) {
                JsonElement answer = answers(c.user).get(str(question, "id"));
                if (answer != null) answered++;
                if (answer != null && Boolean.TRUE.equals(correct(question, str(answer.getAsJsonObject(), "option_id")))) right++;
            }
            if (answered == 0) return result(false, "Test not started");
            JsonArray completed = list(c.user, "completed_tests");
            if (!completed.contains(test.get(0).get("chapter_id"))) completed.add(test.get(0).get("chapter_id"));
            return result(true, "Test completed: " + right + " of " + test.size() + " correct");
        });
        api("callToClearPracticeAnswer", true, c -> {
            for (JsonObject question : where("practice", "chapter_id", c.p("chapterId"))) {
                answers(c.user).remove(str(question, "id"));
                list(c.user, "completed_tests").remove(question.get("chapter_id"));
            }
            return result(true, "Answers cleared");
        });
        api("callToGetMCQQuestionList", true, c -> {
            List<JsonObject> questions = where("mcq_questions", "chapter_id", c.p("id"));
            if (questions.isEmpty()) {
                JsonObject missing = result(false, "No MCQ test for this chapter");
                missing.addProperty("statusCode", 404);
                return missing;
            }
            JsonObject list = new JsonObject();
            list.add("questions", array(questions));
            JsonObject slot = new JsonObject();
            slot.add("slot_id", questions.get(0).get("mcq_test_id"));
            list.add("slot", slot);
            JsonObject answer = data(list);
            answer.addProperty("statusCode", 200);
            return answer;
        });
        api("callToGetExamList", true, c -> data(array(where("exams", "subject_id", c.p("subjectId")))));
        api("callToGetCompletedExamList", true, c -> {
            List<JsonObject> done = where("exams", "subject_id", c.p("subjectId"));
            done.removeIf(exam -> !list(c.user, "completed_exams").contains(exam.get("id")));
            return data(array(done));
        });
        api("callToGetExamInfo", true, c -> found(find("exams", c.p("id")), "Exam not found"));
        api("callToGetMockTestAccessDetails", true, c -> {
            JsonObject exam = find("exams", c.p("examId"));
            return access(c.user, exam == null ? null : find("subjects", str(exam, "subject_id")))
                    ? result(true, "Access granted") : result(false, "Subscribe to take this test");
        });
        api("callToStartExam", true, c -> {
            JsonObject exam = find("exams", c.p("exam_id"));
            if (exam == null) return result(false, "Exam not found");
            JsonArray attempts = list(c.user, "exam_attempts");
            JsonObject attempt = new JsonObject();
            attempt.add("exam_id", exam.get("id"));
            attempt.addProperty("completed", false);
            attempts.add(attempt);
            int number = 0;
            for (JsonElement row : attempts) if (row.getAsJsonObject().get("exam_id").equals(exam.get("id"))) number++;
            return result(true, "Attempt " + number + " of " + str(exam, "title") + " started");
        });
        api("callToSubmitExamAnswer", true, c -> {
            JsonObject exam = find("exams", c.p("exam_id"));
            if (exam == null) return result(false, "Exam not found");
            JsonObject attempt = null;
            for (JsonElement row : list(c.user, "exam_attempts")) {
                JsonObject open = row.getAsJsonObject();
                if (open.get("exam_id").equals(exam.get("id")) && !open.get("completed").getAsBoolean()) attempt = open;
            }
            if (attempt == null) return result(false, "Start the exam first");
            attempt.addProperty("completed", true);
            list(c.user, "completed_exams").add(exam.get("id"));
            return result(true, "Exam submitted");
        });
        api("callToGetFAQ", true, c -> {
            JsonObject faq = new JsonObject();
            faq.add("faq", rows("faq"));
            faq.addProperty("total_faq", String.valueOf(rows("faq").size()));
            JsonObject answer = data(faq);
            answer.addProperty("statusCode", 200);
            return answer;
        });
        api("callToGetSEChapterDetails", true, c -> {
            JsonObject chapter = find("chapters", c.p("chapterId"));
            if (chapter == null) return result(false, "Chapter not found");
            JsonObject details = new JsonObject();
            details.add("chapter", chapter);
            JsonArray answers = new JsonArray();
            for (JsonElement answer : list(c.user, "se_answers")) if (inChapter(answer, c.p("chapterId"))) answers.add(answer);
            details.add("answers", answers);
            return data(details);
        });
        api("callToUploadSpokenEnglishAnswer", true, c -> {
            if (find("plus_questions", c.p("plus_question_id")) == null) return result(false, "Question not found");
            JsonObject answer = new JsonObject();
            answer.addProperty("plus_question_id", Integer.parseInt(c.p("plus_question_id")));
            answer.addProperty("answer_url", c.p("answer_url"));
            list(c.user, "se_answers").add(answer);
            return result(true, "Answer uploaded");
        });
        api("callToDeleteSEAnswer", true, c -> {
            JsonArray answers = list(c.user, "se_answers");
            for (int i = answers.size() - 1; i >= 0; i--) {
                if (str(answers.get(i).getAsJsonObject(), "plus_question_id").equals(c.p("questionId"))) answers.remove(i);
            }
            return result(true, "Answer deleted");
        });
        api("callToDeleteAllSEAnswers", true, c -> {
            if (find("chapters", c.p("chapterId")) == null) return result(false, "Chapter not found");
            list(c.user, "se_answers").asList().removeIf(answer -> inChapter(answer, c.p("chapterId")));
            return result(true, "Answers deleted");
        });
        api("callToGetQuestionPlans", true, c -> data(array(where("question_plans", "board_id", c.p("boardId")))));
        api("callToAddQuestion", true, c -> {
            JsonObject plan = find("question_plans", c.p("question_credit_plan_id"));
            if (plan == null) return result(false, "Choose a question plan");
            int credits = c.user.get("credits").getAsInt();
            int cost = plan.get("credit").getAsInt();
            if (credits < cost) return result(false, "Not enough credits");
            c.user.addProperty("credits", credits - cost);
            JsonObject question = c.body.deepCopy();
            question.addProperty("id", questions.size() + 1);
            question.add("user_id", c.user.get("id"));
            question.addProperty("credit", cost);
            questions.add(question);
            return result(true, "Question posted");
        });
        api("callToUpdateClass", true, c -> {
            JsonObject failed = setClass(c.user, c.p("class_id"));
            if (failed != null) return failed;
            if (c.body.has("subjects") && !c.body.get("subjects").isJsonNull()) c.user.add("subjects", c.body.get("subjects"));
            JsonObject answer = result(true, "Class updated");
            answer.add("data", profile(c.user));
            return answer;
        });
        api("callToGetChosenSubjects", true, c -> data(c.user.get("subjects")));
        api("callToCheckChapterAccess", true, c -> accessResult(c.user, find("subjects", c.p("subjectId"))));
        api("callToAccessNote", true, c -> accessResult(c.user, find("subjects", c.p("subjectId"))));
        api("callToGetCheckSupport", true, c -> {
            JsonElement survey = c.user.get("survey_id");
            return survey == null || survey.isJsonNull() ? result(false, "No open survey") : data(survey);
        });
        api("callToSendFeedback", true, c -> {
            if (!c.has("message")) return result(false, "Write a message");
            list(c.user, "feedback").add(c.p("message"));
            // The survey dialog sends its answer here with the id of the survey it shows.
            if (!c.has("survey_id")) return result(true, "Thanks for your feedback");
            JsonObject answer = new JsonObject();
            answer.addProperty("survey_id", Integer.parseInt(c.p("survey_id")));
            answer.addProperty("answer", c.p("message"));
            list(c.user, "survey_answers").add(answer);
            if (c.p("survey_id").equals(str(c.user, "survey_id"))) c.user.add("survey_id", JsonNull.INSTANCE);
            return result(true, "Thanks for answering the survey");
        });
        api("callToUpdateFCMToken", true, c -> {
            c.user.addProperty("fcm_token", c.p("fcmToken"));
            return result(true, "Token updated");
        });
    }

    private void userRoutes() {
        api("callToGetProfileDetails", true, c -> userResponse(c.user, null, "Profile details"));
        api("callToEditUserProfile", true, c -> {
            if (c.has("class_id")) {
                JsonObject failed = setClass(c.user, c.p("class_id"));
                if (failed != null) return failed;
            }
            for (String key : List.of("whatsapp_number", "profile_image", "city_id", "pincode", "address", "school_id",
                    "blood_group", "section", "roll_number", "dob", "bs_id", "guardian_name")) {
                copy(c, c.user, key, key);
            }
            if (c.body.has("subjects") && !c.body.get("subjects").isJsonNull()) c.user.add("subjects", c.body.get("subjects"));
            return result(true, "Profile updated");
        });
        api("callToChangePassword", true, c -> {
            JsonObject failed = setPassword(c.user, c.p("password"), c.p("confirm_password"));
            return failed != null ? failed : result(true, "Password changed");
        });
        api("callToLogoutUser", true, c -> {
            sessions.remove(c.token);
            return result(true, "Logged out");
        });
        api("callToGetAnnouncementList", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : where("announcements", null, null)) {
                JsonObject item = new JsonObject();
                item.add("id", row.get("id"));
                item.add("title", row.get("title"));
                item.addProperty("read", row.getAsJsonArray("read_by").contains(c.user.get("id")) ? 1 : 0);
                list.add(item);
            }
            return data(list);
        });
        api("callToGetCreditHistory", true, c -> {
            JsonObject history = new JsonObject();
            history.add("credits", c.user.get("credits"));
            JsonArray posted = new JsonArray();
            for (JsonObject question : questions) if (question.get("user_id").equals(c.user.get("id"))) posted.add(question);
            history.add("questions", posted);
            return data(history);
        });
        api("callToGetSubscriptionList", true, c ->
                data(array(where("subscriptions", "class_id", str(c.user, "current_class_id")))));
        api("callToGetVideoAccessDetails", true, c -> videoAccess(c.user, c.p("tutorialId")));
        api("callToGetTutorixVideoAccessDetails", true, c -> videoAccess(c.user, c.p("tutorialId")));
    }

    // ---- logic --------------------------------------------------------------------------------

    private String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private void sendOtp(String phone) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(phone, otp);
        System.out.println("StubServer: OTP for " + phone + " is " + otp);
    }

    private boolean otpMatches(Call c) {
        String otp = otps.get(String.valueOf(c.p("phone")));
        return otp != null && otp.equals(c.p("otp"));
    }

    private static JsonObject setPassword(JsonObject user, String password, String confirm) {
        if (password == null || password.isEmpty()) return result(false, "Enter a password");
        if (!password.equals(confirm)) return result(false, "Passwords do not match");
        user.addProperty("password", password);
        return null;
    }

    private JsonObject setClass(JsonObject user, String classId) {
        JsonObject cls = find("classes", classId);
        if (cls == null) return result(false, "Class not found");
        user.add("current_class_id", cls.get("id"));
        user.add("board", cls.get("board_id"));
        return null;
    }

    /** The user as the Profile model reads it. */
    private JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        PRIVATE.forEach(profile::remove);
        JsonObject cls = find("classes", str(user, "current_class_id"));
        JsonObject city = find("cities", str(user, "city_id"));
        JsonObject school = find("schools", str(user, "school_id"));
        profile.addProperty("roman_letter", cls == null ? null : str(cls, "roman_letter"));
        profile.addProperty("className", cls == null ? null : "Class " + str(cls, "roman_letter"));
        profile.addProperty("cityName", city == null ? null : str(city, "name"));
        profile.addProperty("schoolName", school != null ? str(school, "school_name") : str(user, "school_name"));
        profile.addProperty("isSubscribed", !list(user, "subscriptions").isEmpty());
        return profile;
    }

    /** The user as the UserData model reads it. */
    private JsonObject userData(JsonObject user) {
        JsonObject data = profile(user);
        JsonObject registered = find("classes", str(user, "registered_class_id"));
        data.addProperty("registered_roman_letter", registered == null ? null : str(registered, "roman_letter"));
        data.addProperty("is_profile_completed", user.get("is_profile_completed").getAsInt() == 1);
        return data;
    }

    private JsonObject userResponse(JsonObject user, String token, String message) {
        JsonObject answer = result(true, message);
        answer.add("data", userData(user));
        if (token != null) answer.addProperty("token", token);
        return answer;
    }

    /** Subscriptions of type 1 and 5 open their class, type 3 its subject; type 2 (live) opens no videos. */
    private boolean access(JsonObject user, JsonObject subject) {
        if (subject == null) return false;
        for (JsonElement id : list(user, "subscriptions")) {
            JsonObject plan = find("subscriptions", id.getAsString());
            int type = plan.get("type").getAsInt();
            if ((type == 1 || type == 5) && str(plan, "class_id").equals(str(subject, "class_id"))
                    || type == 3 && str(plan, "subject_id").equals(str(subject, "id"))) return true;
        }
        return false;
    }

    private JsonObject accessResult(JsonObject user, JsonObject subject) {
        return access(user, subject) ? result(true, "Access granted") : result(false, "Subscribe to open this content");
    }

    private JsonObject subjectOfChapter(String chapterId) {
        JsonObject chapter = find("chapters", chapterId);
        return chapter == null ? null : find("subjects", str(chapter, "subject_id"));
    }

    private JsonObject videoAccess(JsonObject user, String tutorialId) {
        JsonObject tutorial = find("tutorials", tutorialId);
        if (tutorial == null) return result(false, "Video not found");
        if (tutorial.get("is_free").getAsInt() != 1 && !access(user, subjectOfChapter(str(tutorial, "chapter_id")))) {
            return result(false, "Subscribe to watch this video");
        }
        JsonObject answer = result(true, "Access granted");
        answer.add("video_url", tutorial.get("video_url"));
        return answer;
    }

    /** A class's subjects with their totals; for a class where subjects are chosen, only the user's and the required ones. */
    private JsonArray subjects(String classId, JsonObject user) {
        JsonObject cls = find("classes", classId);
        boolean chosen = user != null && cls != null && cls.get("active_select_subject").getAsInt() == 1;
        JsonArray list = new JsonArray();
        for (JsonObject subject : where("subjects", "class_id", classId)) {
            if (chosen && subject.get("required").getAsInt() == 0 && !list(user, "subjects").contains(subject.get("id"))) continue;
            int tutorials = 0;
            int notes = 0;
            List<JsonObject> chapters = where("chapters", "subject_id", str(subject, "id"));
            for (JsonObject chapter : chapters) {
                tutorials += where("tutorials", "chapter_id", str(chapter, "id")).size();
                notes += where("notes", "chapter_id", str(chapter, "id")).size();
            }
            JsonObject row = subject.deepCopy();
            row.addProperty("total_chapters", chapters.size());
            row.addProperty("total_tutorials", tutorials);
            row.addProperty("total_notes", notes);
            list.add(row);
        }
        return list;
    }

    private JsonArray homeFeed(JsonObject user) {
        JsonArray feed = new JsonArray();
        for (JsonObject row : where("home_feed", null, null)) {
            JsonObject section = row.deepCopy();
            int type = section.get("type").getAsInt();
            if (type == 2) section.add("subjects", subjects(str(user, "current_class_id"), user));
            if (type == 3) section.add("alvotia_plus_categories", rows("plus_categories"));
            feed.add(section);
        }
        return feed;
    }

    private JsonObject chapterFeed(String subjectId) {
        JsonObject subject = find("subjects", subjectId);
        if (subject == null) return result(false, "Subject not found");
        JsonObject feed = new JsonObject();
        feed.add("subject", subject);
        feed.add("chapters", array(where("chapters", "subject_id", subjectId)));
        return data(feed);
    }

    private JsonObject tutorialList(JsonObject user, String chapterId) {
        JsonObject subject = subjectOfChapter(chapterId);
        if (subject == null) return result(false, "Chapter not found");
        JsonArray tutorials = new JsonArray();
        for (JsonObject tutorial : where("tutorials", "chapter_id", chapterId)) {
            JsonObject row = tutorial.deepCopy();
            row.remove("video_url");
            tutorials.add(row);
        }
        JsonObject list = new JsonObject();
        list.add("subject", subject);
        list.add("tutorials", tutorials);
        JsonObject answer = data(list);
        answer.addProperty("subscribed", access(user, subject));
        return answer;
    }

    private JsonObject practice(JsonObject user, String chapterId) {
        JsonArray list = new JsonArray();
        boolean done = true;
        boolean completed = false;
        for (JsonObject question : where("practice", "chapter_id", chapterId)) {
            completed = list(user, "completed_tests").contains(question.get("chapter_id"));
            JsonObject row = question.deepCopy();
            JsonElement answer = answers(user).get(str(question, "id"));
            row.add("user_practice_questions", answer);
            done &= answer != null;
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("practice_questions", list);
        data.addProperty("practice_status", completed ? 2 : done && !list.isEmpty() ? 1 : 0);
        return data(data);
    }

    private JsonObject submitAnswer(Call c) {
        JsonObject question = find("practice", c.p("question_id"));
        if (question == null) return result(false, "Question not found");
        Boolean right = correct(question, c.p("option_id"));
        if (right == null) return result(false, "Option not found");
        JsonObject answer = new JsonObject();
        answer.addProperty("option_id", Integer.parseInt(c.p("option_id")));
        answers(c.user).add(str(question, "id"), answer);
        return result(true, right ? "Correct answer" : "Wrong answer");
    }

    /** Whether this option of the question is correct, or null for an option it does not have. */
    private static Boolean correct(JsonObject question, String optionId) {
        for (JsonElement option : question.getAsJsonArray("practice_question_options")) {
            JsonObject row = option.getAsJsonObject();
            if (str(row, "id").equals(optionId)) return row.get("correct").getAsInt() == 1;
        }
        return null;
    }

    /** Whether a spoken-English answer is to a question of this chapter. */
    private boolean inChapter(JsonElement answer, String chapterId) {
        JsonObject question = find("plus_questions", str(answer.getAsJsonObject(), "plus_question_id"));
        return question != null && str(question, "chapter_id").equals(chapterId);
    }

    private static JsonObject answers(JsonObject user) {
        if (!user.has("practice_answers")) user.add("practice_answers", new JsonObject());
        return user.getAsJsonObject("practice_answers");
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key) || user.get(key).isJsonNull()) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static void copy(Call c, JsonObject user, String from, String to) {
        if (c.has(from)) user.addProperty(to, c.p(from));
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    private JsonArray rows(String table) {
        return db.getAsJsonArray(table);
    }

    /** Rows of a table whose key equals value as text (all rows when key is null). */
    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : rows(table)) {
            if (key == null || String.valueOf(value).equals(str(row.getAsJsonObject(), key))) found.add(row.getAsJsonObject());
        }
        return found;
    }

    /** The row of this table with this id (live: tests edit it as the server's data), or null. */
    public JsonObject find(String table, String id) {
        return first(where(table, "id", id));
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject result(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.addProperty("error", status ? "" : message);
        return answer;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = result(true, "Success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject found(JsonObject row, String missing) {
        return row == null ? result(false, missing) : data(row);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] raw = exchange.getRequestBody().readAllBytes();
            // Every PUT, to any path and with or without an Authorization header, is stored as an
            // upload; S3 checks each request's signature and answers NoSuchBucket for a bucket
            // that doesn't exist.
            if ("PUT".equals(exchange.getRequestMethod())) {
                upload(exchange, path, raw);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(exchange, 404, result(false, "No endpoint " + path));
                return;
            }
            Call call = parse(exchange, raw);
            if (!open.contains(path)) {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                call.token = header == null ? "" : header.replaceFirst("^Bearer ", "");
                call.user = sessions.get(call.token);
                if (call.user == null) {
                    reply(exchange, 401, result(false, "Unauthenticated"));
                    return;
                }
            }
            JsonObject answer;
            try {
                answer = route.answer(call);
            } catch (RuntimeException e) {
                reply(exchange, 400, result(false, "Bad request: " + e));
                return;
            }
            reply(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** An S3 PutObject (path style): keeps the bytes, decoding the SDK's aws-chunked signing format. */
    private void upload(HttpExchange exchange, String key, byte[] raw) throws IOException {
        String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        // A payload hash that is not STREAMING- is never compared with the body, and Content-MD5
        // is ignored; S3 rejects a request whose x-amz-content-sha256 or Content-MD5 doesn't match
        // what it received.
        byte[] bytes = sha != null && sha.startsWith("STREAMING-") ? unchunk(raw) : raw;
        uploads.put(key, bytes);
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) md5.append(String.format("%02x", b));
            exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        exchange.sendResponseHeaders(200, -1);
    }

    private static byte[] unchunk(byte[] raw) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < raw.length) {
            int end = at;
            while (raw[end] != '\r') end++;
            // The chunk-signature after the semicolon is dropped unchecked, whereas S3 verifies
            // every chunk's signature and rejects the upload on a mismatch.
            int size = Integer.parseInt(new String(raw, at, end - at, StandardCharsets.US_ASCII).split(";")[0].trim(), 16);
            // Anything after the zero-length chunk, such as trailing checksum headers, is ignored
            // here; S3 validates a trailing checksum against the data.
            if (size == 0) break;
            out.write(raw, end + 2, size);
            at = end + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static Call parse(HttpExchange exchange, byte[] raw) {
        Call call = new Call();
        form(exchange.getRequestURI().getRawQuery(), call.params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/json") && !text.isBlank()) {
            call.body = JsonParser.parseString(text).getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, call.params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                Matcher name = PART_NAME.matcher(headers);
                Matcher file = PART_FILE.matcher(headers);
                if (!name.find()) continue;
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                call.params.put(name.group(1), file.find() ? file.group(1)
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return call;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
