/*
 * Stand-in for the app's backend (not part of the app): the state of the server stand-in, kept in
 * memory. Every reply of StubServer is computed from it. Written from the app's calls (Retrofit
 * interfaces and the models they read); codes follow the app's envelope, 1000 = success.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class ServerState {

    /** The codes this server answers with; ErrorCode/errorcode.json lists them with their texts. */
    public static final int OK = 1000;
    public static final int WRONG_PARAMETER = 1001;
    public static final int WRONG_ACCOUNT_OR_PASSWORD = 1002;
    public static final int LOGIN_EXPIRED = 1003;
    /** The app's phone screen opens the password screen on it (PhoneLoginObserver). */
    public static final int PHONE_REGISTERED = 1011;
    /** A wrong SMS code: the code screen (ActivityEventObserver2) clears and shakes its boxes on it. */
    public static final int WRONG_SMS_CODE = 1022;
    public static final int SAME_PHONE = 1016;

    static final Map<Integer, String> ERROR_TEXTS = new LinkedHashMap<>();
    static {
        ERROR_TEXTS.put(WRONG_PARAMETER, "Wrong parameter");
        ERROR_TEXTS.put(WRONG_ACCOUNT_OR_PASSWORD, "The account or the password is wrong");
        ERROR_TEXTS.put(LOGIN_EXPIRED, "Your log-in has expired, please log in again");
        ERROR_TEXTS.put(PHONE_REGISTERED, "This phone number is already registered");
        ERROR_TEXTS.put(WRONG_SMS_CODE, "The verification code is wrong");
        ERROR_TEXTS.put(SAME_PHONE, "The new phone number is the one already bound");
    }

    /** A registered user; phone is the number as the app sends it (country code + number). */
    public static final class User {
        public final String id;
        public String phone;
        String password;
        public final String country;
        /** When the user joined (ms); UserInfoModel's regtime is the days since then. */
        public final long joinedAt = System.currentTimeMillis();
        public String nickname;
        /** The special-ID mark (UserInfoModel's isprettypara: 1 or 3 show its icon), 0 unless set. */
        public volatile int isPrettyId;

        public long regDays() {
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - joinedAt);
        }

        User(String id, String phone, String password, String country) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.country = country;
            this.nickname = "User" + id;
        }
    }

    /** The four tokens a log-in hands out (LoginModel.LoginToken). */
    public static final class Session {
        public final User user;
        public final String token;
        public final String tokenRoom;
        public final String tokenActivity;
        public final String tokenChat;

        Session(User user, String token, String tokenRoom, String tokenActivity, String tokenChat) {
            this.user = user;
            this.token = token;
            this.tokenRoom = tokenRoom;
            this.tokenActivity = tokenActivity;
            this.tokenChat = tokenChat;
        }
    }

    /** Thrown by a rule that refuses a call; its code goes into the envelope. */
    public static final class Refused extends Exception {
        public final int code;

        Refused(int code) {
            super(ERROR_TEXTS.getOrDefault(code, "Error " + code));
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> smsOutbox = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    private long nextUserId = 100001;

    /** Version of the app keys this server holds; it holds none, so it never asks for an update. */
    public int keysVersion = 0;
    public boolean facebookLogin = true;
    public boolean phoneLogin = true;
    public boolean phoneSignUp = true;

    /** The server's clock, in seconds (Api/Info "time"; the app keeps the offset to its own). */
    public long timeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public void seenDevice(String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            devices.add(deviceId);
        }
    }

    public int deviceCount() {
        return devices.size();
    }

    /** SendPhoneCode: makes a 6-digit code for the number; the SMS goes to the log. */
    public synchronized String sendPhoneCode(String phone) throws Refused {
        if (phone == null || phone.isEmpty()) {
            throw new Refused(WRONG_PARAMETER);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        String sms = "SMS to " + phone + ": your verification code is " + code;
        smsOutbox.add(sms);
        StubServer.log(sms);
        return code;
    }

    /** The SMS texts this server would have sent, oldest first. */
    public List<String> smsOutbox() {
        synchronized (smsOutbox) {
            return new ArrayList<>(smsOutbox);
        }
    }

    /** VerCode: checks the code last sent to the number, without using it up. */
    public synchronized void checkPhoneCode(String phone, String code) throws Refused {
        String sent = smsCodes.get(phone);
        if (sent == null) {
            throw new Refused(SMS_CODE_EXPIRED);
        }
        if (!sent.equals(code)) {
            throw new Refused(WRONG_SMS_CODE);
        }
    }

    /** CheckPhoneRegister: a free number passes, a registered one is refused with 1011. */
    public synchronized void checkPhoneFree(String phone) throws Refused {
        if (phone == null || phone.isEmpty()) {
            throw new Refused(WRONG_PARAMETER);
        }
        if (usersByPhone.containsKey(phone)) {
            throw new Refused(PHONE_REGISTERED);
        }
    }

    /** UserSmRegister: a free number with the code sent to it becomes a user, logged in. */
    public synchronized Session register(String phone, String password, String code, String deviceId,
                                         String country) throws Refused {
        if (password == null || password.isEmpty()) {
            throw new Refused(WRONG_PARAMETER);
        }
        checkPhoneFree(phone);
        checkPhoneCode(phone, code);
        smsCodes.remove(phone);
        seenDevice(deviceId);
        User user = new User(String.valueOf(nextUserId++), phone, password,
                country == null ? "" : country);
        usersByPhone.put(phone, user);
        usersById.put(user.id, user);
        return newSession(user);
    }

    /** UserLogin: the account's number and the password it registered with. */
    public synchronized Session login(String account, String password, String deviceId) throws Refused {
        User user = usersByPhone.get(account);
        if (user == null || !user.password.equals(password)) {
            throw new Refused(WRONG_ACCOUNT_OR_PASSWORD);
        }
        seenDevice(deviceId);
        return newSession(user);
    }

    /** The user a token was handed to; an unknown token is refused with 1003. */
    public synchronized User userOfToken(String token) throws Refused {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new Refused(LOGIN_EXPIRED);
        }
        return session.user;
    }

    public synchronized User userById(String id) {
        return usersById.get(id);
    }

    private Session newSession(User user) {
        Session session = new Session(user, newToken(), newToken(), newToken(), newToken());
        sessions.put(session.token, session);
        return session;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** The user registered with this number (country code + number), or null. */
    public synchronized User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** Forgets the code sent to the number once a call has used it. */
    public synchronized void useUpPhoneCode(String phone) {
        smsCodes.remove(phone);
    }

    /** A fresh log-in (four new tokens) for a user, e.g. after a password change. */
    public synchronized Session newLogin(User user) {
        return newSession(user);
    }

    /** A user made without the SMS step (a Facebook sign-in); phone may be empty. */
    public synchronized User addUser(String phone, String password, String country) {
        User user = new User(String.valueOf(nextUserId++), phone, password,
                country == null ? "" : country);
        if (!phone.isEmpty()) usersByPhone.put(phone, user);
        usersById.put(user.id, user);
        return user;
    }

    /** Binds or changes the user's number; a number another user holds is refused with 1011. */
    public synchronized void setPhone(User user, String phone) throws Refused {
        checkPhoneFree(phone);
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
    }

    /** The one user holding a log-in session, or null when none or several do (for calls that
     *  carry no token). */
    public synchronized User onlyLoggedInUser() {
        User only = null;
        for (Session session : sessions.values()) {
            if (only != null && only != session.user) return null;
            only = session.user;
        }
        return only;
    }

    /** Every registered user (main calls: user search, recommended users). */
    public synchronized List<User> allUsers() {
        return new ArrayList<>(usersById.values());
    }

    /** No code stands for the number (none sent, or used up): the code screen handles it as it
     *  handles a wrong one. */
    public static final int SMS_CODE_EXPIRED = 1023;

    static {
        ERROR_TEXTS.put(SMS_CODE_EXPIRED, "The verification code has expired, please send a new one");
    }

    /** Profile fields each user edited (UserInformationEdit), by user id, under UserInfoModel's keys. */
    public final Map<String, com.google.gson.JsonObject> profileEdits = new ConcurrentHashMap<>();

    /** The users each user blocked, by user id. */
    public final Map<String, Set<String>> blocked = new ConcurrentHashMap<>();

    /** The remarks each user gave others: user id → (other user id → remark). */
    public final Map<String, Map<String, String>> remarks = new ConcurrentHashMap<>();

    /** A visit of another user to a profile (HeInformation); seen once its owner opened it. */
    public static final class Visit {
        public final String id;
        public final String visitorId;
        public final long time;
        public volatile boolean seen;

        Visit(String id, String visitorId, long time) {
            this.id = id;
            this.visitorId = visitorId;
            this.time = time;
        }
    }

    private final Map<String, List<Visit>> visits = new HashMap<>();
    private int visitCount;

    /** [visitorId] opened the profile of [userId]. */
    public synchronized void recordVisit(String userId, String visitorId) {
        visits.computeIfAbsent(userId, k -> new ArrayList<>())
                .add(new Visit(String.valueOf(++visitCount), visitorId, timeSeconds()));
    }

    /** The visits to [userId]'s profile, oldest first. */
    public synchronized List<Visit> visitsOf(String userId) {
        return new ArrayList<>(visits.getOrDefault(userId, List.of()));
    }

    /** The friends of each user, by user id (both sides hold each other). */
    public final Map<String, Set<String>> friends = new ConcurrentHashMap<>();

    /** The user whose log-in handed out this chat token (the main link's handshake), or null. */
    public synchronized User userOfChatToken(String tokenChat) {
        for (Session session : sessions.values()) {
            if (session.tokenChat.equals(tokenChat)) return session.user;
        }
        return null;
    }

    /** The coin (gold) balance of each user, by user id: the one balance recharge, gifts, red packets,
     *  room dues, lucky numbers, room locks, pin-on-top and aristocracy debit or credit. */
    public final Map<String, Long> coins = new ConcurrentHashMap<>();

    /** The activity notices the server publishes (ActivityList rows under ActivitiesNoticesModel's keys), newest first. */
    public final List<com.google.gson.JsonObject> activities = new java.util.concurrent.CopyOnWriteArrayList<>();
}
