/*
 * Holds one exam question: a type code, a title, a list of option strings, an answer and
 * checkAnswer. Only checkAnswer has a setter, so it is the only field that can change after
 * construction. The answer field has no getter at all. The option list is kept by reference.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

/**
 * 首页-培训-考题Bean
 */
public class TrainQuestionBean {

    private int id;
    private int type;
    private String title;
    private ArrayList<String> list;
    private String answer;
    private String checkAnswer;

    public TrainQuestionBean(int id, int type, String title, ArrayList<String> list, String answer, String checkAnswer) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.list = list;
        this.answer = answer;
        this.checkAnswer = checkAnswer;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public String getCheckAnswer() {
        return checkAnswer;
    }

    public void setCheckAnswer(String checkAnswer) {
        this.checkAnswer = checkAnswer;
    }
}
