// Part of the backend stand-in (see Backend): the question bank and practice: chapter practice, daily practice, answers, answer cards, favourites, wrong-question book, comments, notes, error reports, study record (question/*, app/*).
package backend;

import com.google.gson.JsonObject;

class QuestionApi {
    static void register(Backend b) {
        // for issue 13: "view the question" from notes and error reports (UserApi.question); the user's error
        // reports and notes ("corrections", "notes" on the user object) by subject and their deletion (a note id
        // that is none of the user's goes on to the comment deletion registered before); login devices.
        b.get("question/getQuestionDetail", r -> {
            JsonObject q = UserApi.question(b, r.qi("questionId", 0));
            return q == null ? Backend.fail(900, "试题不存在") : q;
        });
        b.post("question/pageMyCorrectingQuestion", (r, user) -> UserApi.pageOf(b, UserApi.own(b.seed.getAsJsonObject("user"), user, "corrections"), r));
        b.post("question/deleteMyCorrectingQuestion", (r, user) ->
                UserApi.remove(UserApi.own(b.seed.getAsJsonObject("user"), user, "corrections"), r.qi("id", 0)) ? null : Backend.fail(900, "纠错不存在"));
        Backend.Route comments = b.routes.get("GET question/delQuestionConmment");
        b.get("question/delQuestionConmment", (r, user) ->
                UserApi.remove(UserApi.own(b.seed.getAsJsonObject("user"), user, "notes"), r.qi("questionCommentId", 0)) ? null
                        : comments != null ? comments.handle(r) : Backend.fail(900, "笔记不存在"));
        b.post("app/getUserDevice", (r, user) -> UserApi.own(b.seed.getAsJsonObject("user"), user, "devices"));
    }
}
