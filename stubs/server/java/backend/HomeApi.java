// Part of the backend stand-in (see Backend): the home tab: subjects, exam targets, banners, chapters tree, modules, app config (home/*, miniapp/*, question/getChapter, app/getTopicModuleTypeList).
package backend;

class HomeApi {
    static void register(Backend b) {
    }
}
