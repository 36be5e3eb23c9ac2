// Part of the backend stand-in (see Backend): the home tab: subjects, exam targets, banners, chapters tree, modules, app config (home/*, miniapp/*, question/getChapter, app/getTopicModuleTypeList).
package backend;

class HomeApi {
    static void register(Backend b) {
        // for issue 13 (until the home tab's own version lands): the subjects of the notes and error-report tabs.
        b.get("miniapp/getUserSubject", (r, user) -> b.list("user", "subjects"));
    }
}
