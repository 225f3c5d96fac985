{"imgurl":"http://studyhost.example/img/video1.png","videourl":"http://studyhost.example/video/index.html?id=study1"}qaz;qaz
{"imgurl":"http://studyhost.example/img/video2.png","videourl":"http://studyhost.example/video/index.html?id=study2"}qaz;qaz
{"imgurl":"http://studyhost.example/img/video1.png","videourl":"http://studyhost.example/video/index.html?id=study3"}qaz;qaz
{"imgurl":"http://studyhost.example/img/video2.png","videourl":"http://studyhost.example/video/index.html?id=study4"}qaz;qaz
{"imgurl":"http://studyhost.example/img/video1.png","videourl":"http://studyhost.example/video/index.html?id=study5"}qaz;qaz
{"imgurl":"http://studyhost.example/img/video2.png","videourl":"http://studyhost.example/video/index.html?id=study6"}
