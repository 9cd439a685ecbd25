package com.tellelin.eduplus.beans;

/**
 * Not read by the app; only declared in the question-type screens.
 */
public class QuestionTypeCount {
}
