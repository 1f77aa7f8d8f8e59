/*
 * Holds one graded exam item: the question title, the answer and checkAnswer strings side by side,
 * and an integer score. No comparison between the two answers happens here; the score is stored
 * exactly as given.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-培训-考试结果Bean
 */
public class TrainResultBean {

    private int id;
    private String title;
    private String answer;
    private int score;
    private String checkAnswer;

    public TrainResultBean(int id, String title, String answer, int score, String checkAnswer) {
        this.id = id;
        this.title = title;
        this.answer = answer;
        this.score = score;
        this.checkAnswer = checkAnswer;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public int getScore() {
        return score;
    }

    public String getCheckAnswer() {
        return checkAnswer;
    }
}
