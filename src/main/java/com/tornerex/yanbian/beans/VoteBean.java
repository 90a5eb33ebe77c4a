/*
 * Read-only vote data that Gson fills from the data field of the server's answer to postVote;
 * there are no setters, so the fields change only through parsing.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 投票：its options with their counts, and the option this user chose ("" if none)
 */
public class VoteBean {
    private String voteId;
    private String title;
    /**
     * getOptions hands out this list itself, so a caller's changes reach the bean; it is null when
     * the answer had no options.
     */
    private List<Option> options;
    private String votedOption;

    public String getVoteId() {
        return voteId;
    }

    public String getTitle() {
        return title;
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getVotedOption() {
        return votedOption;
    }

    public static class Option {
        private String optionId;
        private String title;
        private int count;

        public String getOptionId() {
            return optionId;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }
}
