/*
 * Empty model; the presenter makes its network request itself.
 */
package com.tellelin.eduplus.view.knowledgelist;

public class KnowledgeListModel implements KnowledgeListContract.Model {


}
