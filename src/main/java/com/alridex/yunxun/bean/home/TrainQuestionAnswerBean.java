/*
 * Pairs an answer string with a checked flag. setCheck changes only this one instance, so keeping
 * a single checked answer among several is left to the caller.
 */
package com.alridex.yunxun.bean.home;

public class TrainQuestionAnswerBean {
    private String answer;
    private boolean isCheck;

    public TrainQuestionAnswerBean(String answer, boolean isCheck) {
        this.answer = answer;
        this.isCheck = isCheck;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
