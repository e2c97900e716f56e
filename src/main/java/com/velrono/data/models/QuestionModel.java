/*
 * Wrapper around a list of stored questions, reachable both as a public field and through a getter
 * and setter.
 */
package com.velrono.data.models;

import com.velrono.data.db.entity.DBQuestion;

import java.util.List;

public class QuestionModel {
	public List<DBQuestion> questions;

	public List<DBQuestion> getQuestions() {
		return questions;
	}

	public void setQuestions(List<DBQuestion> questions) {
		this.questions = questions;
	}
}
