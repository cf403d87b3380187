/*
 * Table of public int constants, each named by a face number, plus one extra constant. Because
 * each one is a static final primitive set from a literal, javac inlines the value into any code
 * that reads it, so a changed value only reaches that code once it is recompiled.
 */
package app.resource2;

public final class FaceResources {
    /**
     * Values rise by one in the text sort order of the names, not in numeric order: face1 is
     * 2131820545, face10 through face19 take 2131820546 to 2131820555, and only then does face2
     * get 2131820556.
     */
    public static final int face1 = 2131820545;
    public static final int face2 = 2131820556;
    public static final int face3 = 2131820567;
    public static final int face4 = 2131820578;
    public static final int face5 = 2131820588;

    public static final int face6 = 2131820598;
    public static final int face7 = 2131820608;
    public static final int face8 = 2131820618;
    public static final int face9 = 2131820629;
    /**
     * face10 gets the value just after face1 because the text "face10" sorts directly after
     * "face1".
     */
    public static final int face10 = 2131820546;

    public static final int face11 = 2131820547;
    public static final int face12 = 2131820548;
    public static final int face13 = 2131820549;
    public static final int face14 = 2131820550;
    public static final int face15 = 2131820551;

    public static final int face16 = 2131820552;
    public static final int face17 = 2131820553;
    public static final int face18 = 2131820554;
    public static final int face19 = 2131820555;
    /**
     * face20 is one above face2 (2131820557 against 2131820556), again following text order.
     */
    public static final int face20 = 2131820557;

    public static final int face21 = 2131820558;
    public static final int face22 = 2131820559;
    public static final int face23 = 2131820560;
    public static final int face24 = 2131820561;
    public static final int face25 = 2131820562;

    public static final int face26 = 2131820563;
    public static final int face27 = 2131820564;
    public static final int face28 = 2131820565;
    public static final int face29 = 2131820566;
    public static final int face30 = 2131820568;

    public static final int face31 = 2131820569;
    public static final int face32 = 2131820570;
    public static final int face33 = 2131820571;
    public static final int face34 = 2131820572;
    public static final int face35 = 2131820573;

    public static final int face36 = 2131820574;
    public static final int face37 = 2131820575;
    public static final int face38 = 2131820576;
    public static final int face39 = 2131820577;
    /**
     * face4 at 2131820578 sits between face39 and face40 for the same reason.
     */
    public static final int face40 = 2131820579;

    public static final int face41 = 2131820580;
    public static final int face42 = 2131820581;
    public static final int face43 = 2131820582;
    public static final int face44 = 2131820583;
    public static final int face45 = 2131820584;

    /**
     * No constant is named face46, so the run goes from face45 at 2131820584 straight to face47 at
     * 2131820585, with no value between them.
     */
    public static final int face47 = 2131820585;
    public static final int face48 = 2131820586;
    public static final int face49 = 2131820587;
    public static final int face50 = 2131820589;

    public static final int face51 = 2131820590;
    public static final int face52 = 2131820591;
    public static final int face53 = 2131820592;
    public static final int face54 = 2131820593;
    /**
     * Likewise face56 follows face54 directly, taking 2131820594.
     */
    public static final int face56 = 2131820594;

    public static final int face57 = 2131820595;
    public static final int face58 = 2131820596;
    public static final int face59 = 2131820597;
    public static final int face60 = 2131820599;
    public static final int face61 = 2131820600;

    public static final int face62 = 2131820601;
    public static final int face63 = 2131820602;
    public static final int face64 = 2131820603;
    public static final int face65 = 2131820604;
    public static final int face66 = 2131820605;

    public static final int face67 = 2131820606;
    /**
     * face69 takes 2131820607 right after face67, and then face7 at 2131820608 comes before face70
     * at 2131820609.
     */
    public static final int face69 = 2131820607;
    public static final int face70 = 2131820609;
    public static final int face71 = 2131820610;
    /**
     * face73 follows face71 with the next value, 2131820611.
     */
    public static final int face73 = 2131820611;


    public static final int face74 = 2131820612;
    public static final int face75 = 2131820613;
    public static final int face76 = 2131820614;
    public static final int face77 = 2131820615;
    public static final int face78 = 2131820616;


    public static final int face79 = 2131820617;
    public static final int face80 = 2131820619;
    public static final int face81 = 2131820620;
    public static final int face82 = 2131820621;
    public static final int face83 = 2131820622;


    public static final int face84 = 2131820623;
    public static final int face85 = 2131820624;
    public static final int face86 = 2131820625;
    public static final int face87 = 2131820626;
    public static final int face88 = 2131820627;


    public static final int face89 = 2131820628;
    /**
     * face89 is 2131820628, face9 is 2131820629 and face90 is 2131820630, so face9 again sits
     * between its two-digit neighbours.
     */
    public static final int face90 = 2131820630;
    public static final int face91 = 2131820631;
    public static final int face92 = 2131820632;
    public static final int face93 = 2131820633;


    public static final int face94 = 2131820634;
    public static final int face95 = 2131820635;
    public static final int face96 = 2131820636;
    public static final int face97 = 2131820637;

    /**
     * In text order support_emoji_face sorts after every face name, so it takes the last value,
     * 2131820638, one above face97. Across the file the values form one unbroken run from
     * 2131820545 to 2131820638, which leaves no free value between existing names for a new one
     * placed in that order.
     */
    public static final int support_emoji_face = 2131820638;

}
