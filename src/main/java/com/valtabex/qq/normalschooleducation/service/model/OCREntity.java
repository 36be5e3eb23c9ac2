package com.valtabex.qq.normalschooleducation.service.model;

import java.util.List;

/**
 * Answer of the OCR service: the recognised lines in words_result.
 */
public class OCREntity {

    /**
     * Named exactly as the words_result key of the answer. Each entry is one recognised line.
     */
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    /**
     * One recognised line.
     */
    public static class WordsResultBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
