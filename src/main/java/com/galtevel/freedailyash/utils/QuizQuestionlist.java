/*
 * Holds one quiz question, its four answer texts and the right answer, all fixed at construction.
 * DatabasehelperNew builds one per row, passing the columns in their select order.
 */
package com.galtevel.freedailyash.utils;

/**
 * One quiz question with its four answers and the right one.
 */
public class QuizQuestionlist {
    private final String strQuestion;
    private final String strAns_A;
    private final String strAns_B;
    private final String strAns_C;
    private final String strAns_D;
    /**
     * Kept exactly as read from the right_ans column; this class does not check it against the
     * four answers.
     */
    private final String rightAns;

    public QuizQuestionlist(String strQuestion, String strAns_A, String strAns_B, String strAns_C, String strAns_D, String rightAns) {
        this.strQuestion = strQuestion;
        this.strAns_A = strAns_A;
        this.strAns_B = strAns_B;
        this.strAns_C = strAns_C;
        this.strAns_D = strAns_D;
        this.rightAns = rightAns;
    }

    public String getStrQuestion() {
        return strQuestion;
    }

    public String getStrAns_A() {
        return strAns_A;
    }

    public String getStrAns_B() {
        return strAns_B;
    }

    public String getStrAns_C() {
        return strAns_C;
    }

    public String getStrAns_D() {
        return strAns_D;
    }

    public String getRightAns() {
        return rightAns;
    }
}
